/*
 * Declares a single hook that takes a ConfirmAppointmentActivity instance to inject into.
 */
package com.valderix.core.ui.activity;

public interface ConfirmAppointmentActivity_GeneratedInjector {
  void injectConfirmAppointmentActivity(ConfirmAppointmentActivity confirmAppointmentActivity);
}
