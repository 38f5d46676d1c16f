/*
 * Static setter that stores the presenter directly in ProductPinCodeFragment's package-visible
 * field.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.ProductPinCodePresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductPinCodeFragment_MembersInjector {
  public static void injectPresenter(ProductPinCodeFragment instance,
      ProductPinCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
