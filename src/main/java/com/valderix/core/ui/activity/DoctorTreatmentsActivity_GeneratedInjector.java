/*
 * Declares one method that takes a DoctorTreatmentsActivity instance to inject.
 */
package com.valderix.core.ui.activity;

public interface DoctorTreatmentsActivity_GeneratedInjector {
  void injectDoctorTreatmentsActivity(DoctorTreatmentsActivity doctorTreatmentsActivity);
}
