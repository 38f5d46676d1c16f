/*
 * Declares the entry point a generated component uses to inject an AddDoctorCodeActivity.
 */
package com.valderix.core.ui.activity;

public interface AddDoctorCodeActivity_GeneratedInjector {
  void injectAddDoctorCodeActivity(AddDoctorCodeActivity addDoctorCodeActivity);
}
