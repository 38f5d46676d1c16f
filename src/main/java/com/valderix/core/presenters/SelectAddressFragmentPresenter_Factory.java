package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class SelectAddressFragmentPresenter_Factory implements Provider<SelectAddressFragmentPresenter> {
  @Override
  public SelectAddressFragmentPresenter get() {
    // get() supplies a null Context; use newInstance to pass a real one.
    return newInstance(null);
  }

  public static SelectAddressFragmentPresenter newInstance(Context context) {
    return new SelectAddressFragmentPresenter(context);
  }
}
