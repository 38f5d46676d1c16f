/*
 * Declares a payment-mode screen: rows of BaseSelectPaymentModeModel, the amount as a String,
 * shimmer and progress display, and promo results.
 */
package com.valderix.core.contract;

import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.data.response.payment.BaseSelectPaymentModeModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface SelectPaymentModeContract {

    interface View extends BaseView {
        void showProgressDialog();
        void hideProgressDialog();
        void addItems(ArrayList<BaseSelectPaymentModeModel> baseSelectPaymentModeModels);
        /**
         * Unlike the one-argument updatedPromoData in OffersContract.View and
         * OrderSummaryContract.View, this one also takes a position, so a class implementing more
         * than one of them must provide it separately.
         */
        void updatedPromoData(ApplyPromoWalletResponse promoWalletResponse, int position);
        void setAmount(String amount);
        void showShimmer(Boolean showShimmer);
    }
}
