/*
 * Provider that makes a new AppointmentDetailPresenter on each get, calling its package-private
 * constructor with a Context from contextProvider. appointmentDetail still needs injection before
 * start.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class AppointmentDetailPresenter_Factory implements Provider<AppointmentDetailPresenter> {
  private final Provider<Context> contextProvider;

  public AppointmentDetailPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppointmentDetailPresenter get() {
    return newInstance(contextProvider.get());
  }

    public static AppointmentDetailPresenter newInstance(Context context) {
        return new AppointmentDetailPresenter(context);
    }
}
