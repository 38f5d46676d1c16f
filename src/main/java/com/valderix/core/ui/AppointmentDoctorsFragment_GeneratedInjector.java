/*
 * Declares one method that injects dependencies into an AppointmentDoctorsFragment instance.
 */
package com.valderix.core.ui;

public interface AppointmentDoctorsFragment_GeneratedInjector {
  void injectAppointmentDoctorsFragment(AppointmentDoctorsFragment appointmentDoctorsFragment);
}
