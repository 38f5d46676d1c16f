/*
 * Declares a single method that takes the product categories activity to inject.
 */
package com.valderix.core.ui.activity;

public interface ProductCategoriesActivity_GeneratedInjector {
  void injectProductCategoriesActivity(ProductCategoriesActivity productCategoriesActivity);
}
