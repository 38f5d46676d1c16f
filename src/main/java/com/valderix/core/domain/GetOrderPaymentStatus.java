/*
 * Declares a request taking string parameters; its callback receives an OrderPaymentStatusResponse
 * through onDataLoaded, or onDataNotAvailable, which passes no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.OrderPaymentStatusResponse;

import java.util.Map;

public interface GetOrderPaymentStatus {

    public interface GetOrderPaymentStatusCallBack {

        void onDataLoaded(OrderPaymentStatusResponse orderPaymentStatusResponse);

        void onDataNotAvailable();

    }

    void getOrderPaymentStatus(Map<String, String> parameters, GetOrderPaymentStatusCallBack callback);

}
