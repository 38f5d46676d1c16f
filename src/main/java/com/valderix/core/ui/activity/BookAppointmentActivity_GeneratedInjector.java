/*
 * Declares the method through which a Hilt component injects a BookAppointmentActivity.
 */
package com.valderix.core.ui.activity;

public interface BookAppointmentActivity_GeneratedInjector {
  void injectBookAppointmentActivity(BookAppointmentActivity bookAppointmentActivity);
}
