/*
 * A view contract for a web view screen that exposes its Context and accepts either an order-code
 * reply or a consent-data reply.
 */
package com.valderix.core.contract;

import android.content.Context;
import com.valderix.core.apiResponse.GetConsentDataResponse;
import com.valderix.core.apiResponse.GetOrderCodeResponse;
import com.valderix.core.presenters.BaseView;

public interface BrowserWebView {

    interface View extends BaseView {
        Context getContext();
        /**
         * Receives the whole order-code reply, from which the payment mode choice is opened.
         */
        void openPaymentSelectMode(GetOrderCodeResponse getOrderCodeResponse);

        void onDataReceived(GetConsentDataResponse getConsentDataResponse);
    }
}
