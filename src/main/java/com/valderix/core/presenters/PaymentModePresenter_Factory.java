/*
 * Builds PaymentModePresenter instances on demand: get() asks the context provider for a context
 * on each call and passes it to newInstance, so every call returns a new presenter rather than a
 * cached one.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class PaymentModePresenter_Factory implements Provider<PaymentModePresenter> {
  private final Provider<Context> contextProvider;

  public PaymentModePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentModePresenter get() {
    return newInstance(contextProvider.get());
  }

  public static PaymentModePresenter newInstance(Context context) {
    return new PaymentModePresenter(context);
  }
}
