/*
 * Creates DoctorProfilePresenter instances for the javax.inject Provider contract, taking a
 * Context from the wrapped provider on each get, so every call yields a new presenter.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class DoctorProfilePresenter_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public DoctorProfilePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DoctorProfilePresenter get() {
    return newInstance(contextProvider.get());
  }

  public static DoctorProfilePresenter newInstance(Context context) {
    return new DoctorProfilePresenter(context);
  }
}
