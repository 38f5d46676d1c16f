/*
 * Holds static setters that assign OrderSuccessActivity's package-visible injected fields
 * directly, one setter per field, each tagged with the field it fills. The activity's own code
 * never assigns adapter or presenter itself.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.OrderSuccessPresenter;
import com.valderix.core.ui.adapter.OrderSuccessAdapter;

import dagger.internal.InjectedFieldSignature;

public final class OrderSuccessActivity_MembersInjector {
  @InjectedFieldSignature("com.valderix.core.ui.activity.OrderSuccessActivity.presenter")
  public static void injectPresenter(OrderSuccessActivity instance,
      OrderSuccessPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.valderix.core.ui.activity.OrderSuccessActivity.adapter")
  public static void injectAdapter(OrderSuccessActivity instance, OrderSuccessAdapter adapter) {
    instance.adapter = adapter;
  }
}
