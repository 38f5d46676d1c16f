package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class DoctorProfilePresenter_Factory implements Provider {
  @Override
  public DoctorProfilePresenter get() {
    // This passes a null Context to the presenter.
    return newInstance(null);
  }

  public static DoctorProfilePresenter newInstance(Context context) {
    return new DoctorProfilePresenter(context);
  }
}
