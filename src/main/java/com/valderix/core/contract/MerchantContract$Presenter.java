package com.valderix.core.contract;

import com.valderix.core.apiResponse.AddWalletAmountResponse;
import com.valderix.core.data.response.payment.RazorPayPaymentErrorResponse;
import com.valderix.core.data.response.payment.RazorPayPaymentSuccessResponse;

/**
 * Payment callbacks into the presenter. A failure also receives the wallet Data response.
 */
public interface MerchantContract$Presenter {

    void onPaymentSuccess(RazorPayPaymentSuccessResponse razorpayPaymentId);

    void onPaymentFailed(RazorPayPaymentErrorResponse errorResponse, AddWalletAmountResponse.Data data);

}
