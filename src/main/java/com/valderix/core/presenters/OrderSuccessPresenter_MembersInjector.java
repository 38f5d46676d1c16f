/*
 * Assigns both use-case fields on a presenter. Both must be set before `start`, because the
 * payment-status request and the later widget request each call through one of them.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetOrderPaymentStatus;

public final class OrderSuccessPresenter_MembersInjector {

    public static void injectGetOrderPaymentStatus(OrderSuccessPresenter instance, GetOrderPaymentStatus getOrderPaymentStatus) {
        instance.getOrderPaymentStatus = getOrderPaymentStatus;
    }

    public static void injectGetGoodkartWidgets(OrderSuccessPresenter instance, GetGoodkartWidgets getGoodkartWidgets) {
        instance.getGoodkartWidgets = getGoodkartWidgets;
    }
}
