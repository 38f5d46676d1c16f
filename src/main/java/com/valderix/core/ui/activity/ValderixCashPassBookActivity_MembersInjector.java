/*
 * Hands an already built presenter and adapter to ValderixCashPassBookActivity by writing its
 * fields directly. Neither method checks for null or for a value that is already present.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.ValderixCashPassBookPresenter;
import com.valderix.core.ui.adapter.ValderixCashPassBookAdapter;

public final class ValderixCashPassBookActivity_MembersInjector {
  public static void injectPresenter(ValderixCashPassBookActivity instance,
      ValderixCashPassBookPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ValderixCashPassBookActivity instance,
      ValderixCashPassBookAdapter adapter) {
    instance.adapter = adapter;
  }
}
