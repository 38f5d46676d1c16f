/*
 * Assigns the presenter and adapter straight into MyOrderActivity's fields, so those fields must
 * stay visible within this package and cannot be private.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.MyOrderPresenter;
import com.valderix.core.ui.adapter.MyOrderAdapter;

public final class MyOrderActivity_MembersInjector {
  public static void injectAdapter(MyOrderActivity instance, MyOrderAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(MyOrderActivity instance, MyOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
