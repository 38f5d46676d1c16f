/*
 * Assigns a presenter and an adapter to the matching public fields of a SelectAddressActivity;
 * each static method sets one field and returns nothing.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.SelectAddressPresenter;
import com.valderix.core.ui.adapter.SelectAddressAdapter;

public final class SelectAddressActivity_MembersInjector {
  public static void injectPresenter(SelectAddressActivity instance,
      SelectAddressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SelectAddressActivity instance, SelectAddressAdapter adapter) {
    instance.adapter = adapter;
  }
}
