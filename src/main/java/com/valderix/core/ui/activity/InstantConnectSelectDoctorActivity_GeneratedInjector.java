/*
 * Declares the Hilt injection method for InstantConnectSelectDoctorActivity.
 */
package com.valderix.core.ui.activity;

public interface InstantConnectSelectDoctorActivity_GeneratedInjector {
  void injectInstantConnectSelectDoctorActivity(
      InstantConnectSelectDoctorActivity instantConnectSelectDoctorActivity
  );
}
