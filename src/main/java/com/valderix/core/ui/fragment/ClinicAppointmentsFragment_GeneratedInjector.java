/*
 * Declares the hook that injects ClinicAppointmentsFragment's dependencies.
 */
package com.valderix.core.ui.fragment;

public interface ClinicAppointmentsFragment_GeneratedInjector {
  void injectClinicAppointmentsFragment(ClinicAppointmentsFragment clinicAppointmentsFragment);
}
