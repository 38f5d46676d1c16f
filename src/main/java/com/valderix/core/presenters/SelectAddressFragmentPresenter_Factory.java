/*
 * Supplies presenters through javax.inject: get() takes a Context from the stored provider on each
 * call and passes it to newInstance, so every call returns a new presenter.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class SelectAddressFragmentPresenter_Factory implements Provider<SelectAddressFragmentPresenter> {
  private final Provider<Context> contextProvider;

  public SelectAddressFragmentPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectAddressFragmentPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static SelectAddressFragmentPresenter newInstance(Context context) {
    return new SelectAddressFragmentPresenter(context);
  }
}
