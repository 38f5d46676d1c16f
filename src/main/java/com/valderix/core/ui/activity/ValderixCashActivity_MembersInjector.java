/*
 * Hilt calls these to place the injected presenter and adapter directly into
 * ValderixCashActivity's fields, which is why those fields are not private.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.ValderixCashPresenter;
import com.valderix.core.ui.adapter.ValderixCashAdapter;

public final class ValderixCashActivity_MembersInjector {
  public static void injectPresenter(ValderixCashActivity instance, ValderixCashPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ValderixCashActivity instance, ValderixCashAdapter adapter) {
    instance.adapter = adapter;
  }
}
