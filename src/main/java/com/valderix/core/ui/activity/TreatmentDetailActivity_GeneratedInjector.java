/*
 * Hilt entry point that lets the activity component inject dependencies into
 * TreatmentDetailActivity through injectTreatmentDetailActivity.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TreatmentDetailActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface TreatmentDetailActivity_GeneratedInjector {
  void injectTreatmentDetailActivity(TreatmentDetailActivity treatmentDetailActivity);
}
