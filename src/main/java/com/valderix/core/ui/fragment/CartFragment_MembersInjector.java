/*
 * Static helpers that assign a CartFragment's injected presenter and adapter straight to its
 * public fields, with no checks and no other side effects.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.CartFragmentPresenter;
import com.valderix.core.ui.adapter.CartFragmentAdapter;

public final class CartFragment_MembersInjector {
  public static void injectPresenter(CartFragment instance, CartFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(CartFragment instance, CartFragmentAdapter adapter) {
    instance.adapter = adapter;
  }
}
