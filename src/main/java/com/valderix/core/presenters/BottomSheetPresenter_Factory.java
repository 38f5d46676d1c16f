/*
 * Builds BottomSheetPresenter instances for injection: each get() call makes a fresh presenter
 * with the no-argument constructor, then sets its orderCancel field from the held provider.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.OrderCancel;

import javax.inject.Provider;

public final class BottomSheetPresenter_Factory implements Provider<BottomSheetPresenter> {
  private final Provider<OrderCancel> orderCancelProvider;

  public BottomSheetPresenter_Factory(Provider<OrderCancel> orderCancelProvider) {
    this.orderCancelProvider = orderCancelProvider;
  }

  @Override
  public BottomSheetPresenter get() {
    BottomSheetPresenter instance = newInstance();
    // Field injection comes after construction, so the constructor cannot rely on orderCancel
    // being set yet.
    BottomSheetPresenter_MembersInjector.injectOrderCancel(instance, orderCancelProvider.get());
    return instance;
  }

  public static BottomSheetPresenter newInstance() {
    return new BottomSheetPresenter();
  }
}
