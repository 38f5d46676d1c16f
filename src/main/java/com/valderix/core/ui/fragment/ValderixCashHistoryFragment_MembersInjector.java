/*
 * Static setters put the injected presenter and adapter straight into the fragment's fields, which
 * is why those fields are package-visible rather than private.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.ValderixCashHistoryPresenter;
import com.valderix.core.ui.adapter.ValderixCashPassBookAdapter;

public final class ValderixCashHistoryFragment_MembersInjector {
  public static void injectPresenter(ValderixCashHistoryFragment instance,
      ValderixCashHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ValderixCashHistoryFragment instance,
      ValderixCashPassBookAdapter adapter) {
    instance.adapter = adapter;
  }
}
