/*
 * Fills MerchantPresenter's two use-case fields by direct assignment; both must be set before a
 * payment callback, since onPaymentSuccess can reach makeFinalPayment.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.OrderProceed;

public final class MerchantPresenter_MembersInjector {

    public static void injectFinalPayment(MerchantPresenter instance,
                                          FinalPayment finalPayment) {
        instance.finalPayment = finalPayment;
    }

    public static void injectOrderProceed(MerchantPresenter instance,
                                          OrderProceed orderProceed) {
        instance.orderProceed = orderProceed;
    }
}
