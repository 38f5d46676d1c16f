/*
 * Dagger factory that creates a new ValderixCashPassBookPresenter from the provided Context on
 * each get(). The transaction use case is not set here; it comes from the members injector.
 */
package com.valderix.core.presenters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValderixCashPassBookPresenter_Factory implements Factory<ValderixCashPassBookPresenter> {
  private final Provider<Context> contextProvider;

  public ValderixCashPassBookPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ValderixCashPassBookPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static ValderixCashPassBookPresenter newInstance(Context context) {
    return new ValderixCashPassBookPresenter(context);
  }
}
