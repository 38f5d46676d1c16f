package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class ProductPinCodePresenter_Factory implements Provider<ProductPinCodePresenter> {
  /**
   * Creates a fresh presenter each time, with the context from ContextModule_ContextFactory.
   */
  @Override
  public ProductPinCodePresenter get() {
    return newInstance(ContextModule_ContextFactory.context());
  }

  public static ProductPinCodePresenter newInstance(Context context) {
    return new ProductPinCodePresenter(context);
  }
}
