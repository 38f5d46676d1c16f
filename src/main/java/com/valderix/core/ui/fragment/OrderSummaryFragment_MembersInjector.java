/*
 * Static setters that store the presenter and the summary adapter directly in
 * OrderSummaryFragment's fields. Those fields must stay visible within this package.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.OrderSummaryPresenter;
import com.valderix.core.ui.adapter.OrderSummaryAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderSummaryFragment_MembersInjector {
  public static void injectPresenter(OrderSummaryFragment instance,
      OrderSummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(OrderSummaryFragment instance, OrderSummaryAdapter adapter) {
    instance.adapter = adapter;
  }
}
