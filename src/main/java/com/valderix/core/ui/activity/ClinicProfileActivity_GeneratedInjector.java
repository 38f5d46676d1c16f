/*
 * Hilt entry point, installed in the activity component, whose injectClinicProfileActivity method
 * is implemented by Dagger to inject the fields of a ClinicProfileActivity.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ClinicProfileActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ClinicProfileActivity_GeneratedInjector {
  void injectClinicProfileActivity(ClinicProfileActivity clinicProfileActivity);
}
