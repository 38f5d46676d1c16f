/*
 * Static helpers that assign each use-case object to the matching @Inject field of a
 * SelectPaymentModePresenter. They sit in the same package because those fields are
 * package-private. The presenter calls these fields without null checks, so all six must be set
 * before start or any request method runs. Each helper overwrites whatever its field held before,
 * so calling one again replaces the earlier object.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.GetAddWalletAmount;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.GetOrderSummaryData;
import com.valderix.core.domain.GetPaymentModes;
import com.valderix.core.domain.GetPromoWallet;

public final class SelectPaymentModePresenter_MembersInjector {
    public static void injectGetPaymentModes(SelectPaymentModePresenter instance, GetPaymentModes getPaymentModes) {
        instance.getPaymentModes = getPaymentModes;
    }

    public static void injectGetAddWalletAmount(SelectPaymentModePresenter instance, GetAddWalletAmount getAddWalletAmount) {
        instance.getAddWalletAmount = getAddWalletAmount;
    }

    public static void injectGetOrderSummaryData(SelectPaymentModePresenter instance, GetOrderSummaryData getOrderSummaryData) {
        instance.getOrderSummaryData = getOrderSummaryData;
    }

    public static void injectMakeFinalPayment(SelectPaymentModePresenter instance, FinalPayment makeFinalPayment) {
        instance.makeFinalPayment = makeFinalPayment;
    }

    public static void injectGetPromoWallet(SelectPaymentModePresenter instance, GetPromoWallet getPromoWallet) {
        instance.getPromoWallet = getPromoWallet;
    }

    public static void injectGetOnlineConsultPromoWallet(SelectPaymentModePresenter instance, GetOnlineConsultPromoWallet getOnlineConsultPromoWallet) {
        instance.getOnlineConsultPromoWallet = getOnlineConsultPromoWallet;
    }

}
