package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class ProductCategoriesPresenter_Factory implements Provider<ProductCategoriesPresenter> {
  /**
   * Returns a new presenter per call, using the context from ContextModule_ContextFactory.
   */
  @Override
  public ProductCategoriesPresenter get() {
    return newInstance(ContextModule_ContextFactory.context());
  }

  public static ProductCategoriesPresenter newInstance(Context context) {
    return new ProductCategoriesPresenter(context);
  }
}
