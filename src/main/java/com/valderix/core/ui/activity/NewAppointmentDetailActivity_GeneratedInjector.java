/*
 * Declares the single injection entry point, which takes a NewAppointmentDetailActivity to fill
 * in.
 */
package com.valderix.core.ui.activity;

public interface NewAppointmentDetailActivity_GeneratedInjector {
  void injectNewAppointmentDetailActivity(NewAppointmentDetailActivity newAppointmentDetailActivity);
}
