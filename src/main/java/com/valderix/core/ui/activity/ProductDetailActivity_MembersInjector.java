/*
 * Static helpers write the presenter and adapter straight into the activity's package-private
 * injected fields. Those fields must stay package-private for these assignments to compile.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.ProductDetailPresenter;
import com.valderix.core.ui.adapter.ProductDetailAdapter;

public final class ProductDetailActivity_MembersInjector {
  public static void injectPresenter(ProductDetailActivity instance,
      ProductDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ProductDetailActivity instance, ProductDetailAdapter adapter) {
    instance.adapter = adapter;
  }
}
