/*
 * Supplies OrderDetailPresenter instances through the Provider interface: each get() takes a
 * Context from the wrapped provider and builds a new presenter, so none is shared and its use-case
 * fields are left unset here.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory
    implements Provider<OrderDetailPresenter> {
  private final Provider<Context> contextProvider;

  public OrderDetailPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static OrderDetailPresenter_Factory create(Provider<Context> contextProvider) {
    return new OrderDetailPresenter_Factory(contextProvider);
  }

  public static OrderDetailPresenter newInstance(Context context) {
    return new OrderDetailPresenter(context);
  }
}
