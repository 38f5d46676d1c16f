/*
 * Declares the Hilt entry point, installed in the activity component, whose single method takes a
 * PrescriptionDetailActivity so its members can be injected.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrescriptionDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PrescriptionDetailActivity_GeneratedInjector {
  void injectPrescriptionDetailActivity(PrescriptionDetailActivity activity);
}
