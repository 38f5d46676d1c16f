/*
 * Hilt entry point for injecting members into a ConfirmationFragment.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

public interface ConfirmationFragment_GeneratedInjector {
  void injectConfirmationFragment(ConfirmationFragment confirmationFragment);
}
