/*
 * Sets an activity's appointmentDetailPresenter field directly, so that field must stay
 * package-visible for this assignment to compile.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.AppointmentDetailPresenter;

public final class NewAppointmentDetailActivity_MembersInjector {
  public static void injectAppointmentDetailPresenter(NewAppointmentDetailActivity instance,
      AppointmentDetailPresenter appointmentDetailPresenter) {
    instance.appointmentDetailPresenter = appointmentDetailPresenter;
  }
}
