/*
 * Declares the hook Hilt uses to inject dependencies into DoctorVideoTipsActivity.
 */
package com.valderix.core.ui.activity;

public interface DoctorVideoTipsActivity_GeneratedInjector {
  void injectDoctorVideoTipsActivity(DoctorVideoTipsActivity doctorVideoTipsActivity);
}
