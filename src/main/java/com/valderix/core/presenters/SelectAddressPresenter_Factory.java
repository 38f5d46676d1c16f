/*
 * Provider that builds a new SelectAddressPresenter from a Context taken from the wrapped Context
 * provider on each get call.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class SelectAddressPresenter_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public SelectAddressPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectAddressPresenter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a fresh presenter whose use-case fields are still unset until the members injector
   * runs.
   */
  public static SelectAddressPresenter newInstance(Context context) {
    return new SelectAddressPresenter(context);
  }
}
