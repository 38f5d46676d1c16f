/*
 * Static helpers that assign the presenter and the adapter straight into the fragment's public
 * fields. Each call replaces the earlier instance.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.SelectPaymentModePresenter;
import com.valderix.core.ui.adapter.SelectPaymentModeAdapter;

public final class SelectPaymentModeFragment_MembersInjector {
  public static void injectPresenter(SelectPaymentModeFragment instance,
      SelectPaymentModePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SelectPaymentModeFragment instance,
      SelectPaymentModeAdapter adapter) {
    instance.adapter = adapter;
  }
}
