/*
 * Supplies ProductCategoriesPresenter instances from a context provider; get() delegates to the
 * static newInstance, which code that already holds a context can call directly. The presenter's
 * use-case field is left unset here.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class ProductCategoriesPresenter_Factory implements Provider<ProductCategoriesPresenter> {
  private final Provider<Context> contextProvider;

  public ProductCategoriesPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new presenter per call, using the context from the given provider.
   */
  @Override
  public ProductCategoriesPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static ProductCategoriesPresenter newInstance(Context context) {
    return new ProductCategoriesPresenter(context);
  }
}
