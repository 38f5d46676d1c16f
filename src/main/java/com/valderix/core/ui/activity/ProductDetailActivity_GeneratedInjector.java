/*
 * Declares the single method that injects dependencies into ProductDetailActivity.
 */
package com.valderix.core.ui.activity;

public interface ProductDetailActivity_GeneratedInjector {
  void injectProductDetailActivity(ProductDetailActivity hiltInternalUnsafeUncheckedArgument);
}
