/*
 * Assigns five domain use-case objects into fields of an OrderSummaryPresenter, with one static
 * method per field. Each method writes its argument straight into the matching field without
 * checks, so a null argument leaves that field null. The methods share no state and can run in any
 * order, but each field must be set before the presenter uses it.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.GetOnlineConsultOrderSummary;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.GetOrderSummaryData;
import com.valderix.core.domain.GetPromoWallet;

public final class OrderSummaryPresenter_MembersInjector {
  public static void injectGetOrderSummaryData(OrderSummaryPresenter instance,
      GetOrderSummaryData getOrderSummaryData) {
    instance.getOrderSummaryData = getOrderSummaryData;
  }

  /**
   * The FinalPayment argument goes into the field named makeFinalPayment.
   */
  public static void injectMakeFinalPayment(OrderSummaryPresenter instance,
      FinalPayment makeFinalPayment) {
    instance.makeFinalPayment = makeFinalPayment;
  }

  public static void injectGetPromoWallet(OrderSummaryPresenter instance,
      GetPromoWallet getPromoWallet) {
    instance.getPromoWallet = getPromoWallet;
  }

  public static void injectGetOnlineConsultOrderSummary(OrderSummaryPresenter instance,
      GetOnlineConsultOrderSummary getOnlineConsultOrderSummary) {
    instance.getOnlineConsultOrderSummary = getOnlineConsultOrderSummary;
  }

  public static void injectGetOnlineConsultPromoWallet(OrderSummaryPresenter instance,
      GetOnlineConsultPromoWallet getOnlineConsultPromoWallet) {
    instance.getOnlineConsultPromoWallet = getOnlineConsultPromoWallet;
  }
}
