/*
 * Creates a new ProductDetailPresenter on each get() call, taking a fresh context from the
 * provider each time; newInstance lets callers that already hold a context skip the provider.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Provider<ProductDetailPresenter> {
  private final Provider<Context> contextProvider;

  public ProductDetailPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static ProductDetailPresenter newInstance(Context context) {
    return new ProductDetailPresenter(context);
  }
}
