/*
 * Provider that builds a new AddDoctorCodePresenter on each get, using a Context from
 * contextProvider. addDoctorCode must still be injected before addDoctorCode(String) is called.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class AddDoctorCodePresenter_Factory implements Provider<AddDoctorCodePresenter> {
  private final Provider<Context> contextProvider;

  public AddDoctorCodePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddDoctorCodePresenter get() {
    return newInstance(contextProvider.get());
  }

    public static AddDoctorCodePresenter newInstance(Context context) {
        return new AddDoctorCodePresenter(context);
    }
}
