/*
 * Writes the presenter and adapter straight into GoodkartFilterResultActivity's fields, which is
 * why those fields cannot be private. The activity receives both during super.onCreate, before its
 * own onCreate code reads them.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.GoodkartFilterResultPresenter;
import com.valderix.core.ui.adapter.GoodkartFilterResultAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoodkartFilterResultActivity_MembersInjector {
  public static void injectPresenter(GoodkartFilterResultActivity instance,
      GoodkartFilterResultPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(GoodkartFilterResultActivity instance,
      GoodkartFilterResultAdapter adapter) {
    instance.adapter = adapter;
  }
}
