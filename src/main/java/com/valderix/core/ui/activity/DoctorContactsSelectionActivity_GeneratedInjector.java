/*
 * Declares the Hilt entry point, installed in the activity component, through which dependencies
 * are injected into DoctorContactsSelectionActivity.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DoctorContactsSelectionActivity_GeneratedInjector {
  void injectDoctorContactsSelectionActivity(
      DoctorContactsSelectionActivity doctorContactsSelectionActivity);
}
