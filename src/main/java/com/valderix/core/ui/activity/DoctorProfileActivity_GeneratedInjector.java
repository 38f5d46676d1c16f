/*
 * Declares one method that takes a DoctorProfileActivity instance to inject.
 */
package com.valderix.core.ui.activity;

public interface DoctorProfileActivity_GeneratedInjector {
  void injectDoctorProfileActivity(DoctorProfileActivity doctorProfileActivity);
}
