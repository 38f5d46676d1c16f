package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

/**
 * The no-argument get() builds the presenter with a null Context. newInstance takes the Context
 * explicitly.
 */
public final class SelectAddressPresenter_Factory implements Provider {
  @Override
  public SelectAddressPresenter get() {
    return newInstance(null);
  }

  public static SelectAddressPresenter newInstance(Context context) {
    return new SelectAddressPresenter(context);
  }
}
