/*
 * Assigns the three use-case fields on an existing OrderDetailPresenter; loading details, fetching
 * sponsored content and cancelling each need theirs set before use.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.CancelOrder;
import com.valderix.core.domain.GetOrderDetail;
import com.valderix.core.domain.GetSwanContent;

public final class OrderDetailPresenter_MembersInjector {

  public static void injectGetOrderDetail(
      OrderDetailPresenter instance, GetOrderDetail getOrderDetail) {
    instance.getOrderDetail = getOrderDetail;
  }

  public static void injectGetSwanContent(
      OrderDetailPresenter instance, GetSwanContent getSwanContent) {
    instance.getSwanContent = getSwanContent;
  }

  public static void injectCancelOrder(
      OrderDetailPresenter instance, CancelOrder cancelOrder) {
    instance.cancelOrder = cancelOrder;
  }
}
