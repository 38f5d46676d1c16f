/*
 * Splits a payment screen into a view, which toggles progress and reports a finished order, and a
 * presenter, which receives the payment gateway's success or error reply.
 */
package com.valderix.core.contract;

import com.valderix.core.presenters.BaseView;
import com.valderix.core.apiResponse.AddWalletAmountResponse;
import com.valderix.core.data.response.payment.RazorPayPaymentErrorResponse;
import com.valderix.core.data.response.payment.RazorPayPaymentSuccessResponse;

public interface MerchantContract {

    interface View extends BaseView {

        void showProgressBar();

        void hideProgressBar();

        /**
         * The order id comes with a flag telling whether the order came from the cart.
         */
        void onOrderSuccess(String orderId, boolean isCart);

    }

    interface Presenter {

        void onPaymentSuccess(RazorPayPaymentSuccessResponse razorpayPaymentId);

        /**
         * A failure carries both the error reply and the wallet amount data.
         */
        void onPaymentFailed(RazorPayPaymentErrorResponse errorResponse, AddWalletAmountResponse.Data data);

    }
}
