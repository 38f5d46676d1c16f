/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which
 * ConsultationHelpActivity receives its injected fields.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsultationHelpActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConsultationHelpActivity_GeneratedInjector {
  void injectConsultationHelpActivity(ConsultationHelpActivity consultationHelpActivity);
}
