/*
 * Declares one method that takes a DoctorFeedBacksActivity instance to inject.
 */
package com.valderix.core.ui.activity;

public interface DoctorFeedBacksActivity_GeneratedInjector {
  void injectDoctorFeedBacksActivity(DoctorFeedBacksActivity doctorFeedBacksActivity);
}
