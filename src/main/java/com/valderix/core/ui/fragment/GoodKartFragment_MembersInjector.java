/*
 * Static setters that place an injected presenter and adapter into a GoodKartFragment. Each one
 * writes straight to a field, so those fields must stay visible to this package.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.GoodKartPresenter;
import com.valderix.core.ui.adapter.GoodkartAdapter;

public final class GoodKartFragment_MembersInjector {
  public static void injectPresenter(GoodKartFragment instance, GoodKartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(GoodKartFragment instance, GoodkartAdapter adapter) {
    instance.adapter = adapter;
  }
}
