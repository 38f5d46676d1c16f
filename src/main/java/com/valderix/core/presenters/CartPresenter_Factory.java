/*
 * Provider that builds a new CartPresenter from the supplied Context on every get call.
 * newInstance does the same without a provider, and the @Inject fields are not set here.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Provider<CartPresenter> {
  @Override
  public CartPresenter get() {
    return newInstance((Context) contextProvider.get());
  }

  private final Provider<Context> contextProvider;

  public CartPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CartPresenter newInstance(Context context) {
    return new CartPresenter(context);
  }
}
