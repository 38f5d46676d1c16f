/*
 * Moves an order forward using a parameter map; the nested callback receives an
 * OrderProceedResponse, or a no-data signal without a reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.OrderProceedResponse;

import java.util.Map;

public interface OrderProceed {
    void orderProceed(Map<String, String> userParams, OrderProceedCallBack orderProceedCallBack);

    interface OrderProceedCallBack {

        void onDataLoaded(OrderProceedResponse orderProceedResponse);

        void onDataNotAvailable();
    }
}
