/*
 * Assigns the activity's presenter and adapter fields directly, with one static method per field.
 * This works because those fields are package-private and this class is in the same package.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.ProductCategoriesPresenter;
import com.valderix.core.ui.adapter.ProductCategoriesAdapter;

public final class ProductCategoriesActivity_MembersInjector {

  public static void injectPresenter(ProductCategoriesActivity instance,
      ProductCategoriesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ProductCategoriesActivity instance,
      ProductCategoriesAdapter adapter) {
    instance.adapter = adapter;
  }
}
