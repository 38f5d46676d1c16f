package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class ProductPinCodePresenter_Factory implements Provider<ProductPinCodePresenter> {
  private final Provider<Context> contextProvider;

  public ProductPinCodePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Creates a fresh presenter each time, with the context from the given provider.
   */
  @Override
  public ProductPinCodePresenter get() {
    return newInstance(contextProvider.get());
  }

  public static ProductPinCodePresenter newInstance(Context context) {
    return new ProductPinCodePresenter(context);
  }
}
