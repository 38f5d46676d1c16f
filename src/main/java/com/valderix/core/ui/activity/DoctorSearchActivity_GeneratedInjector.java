/*
 * Declares one method that takes a DoctorSearchActivity instance to inject.
 */
package com.valderix.core.ui.activity;

public interface DoctorSearchActivity_GeneratedInjector {
  void injectDoctorSearchActivity(DoctorSearchActivity doctorSearchActivity);
}
