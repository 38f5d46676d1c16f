/*
 * Assigns the given OrderCancel directly to the presenter's orderCancel field, replacing any
 * earlier value.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.OrderCancel;

public final class BottomSheetPresenter_MembersInjector {
  public static void injectOrderCancel(BottomSheetPresenter instance, OrderCancel orderCancel) {
    instance.orderCancel = orderCancel;
  }
}
