/*
 * Cancels an order described by a parameter map; the nested callback receives a
 * CancelOrderResponse, or a no-data signal that carries no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.CancelOrderResponse;

import java.util.Map;

public interface OrderCancel {

    void getOrderCancelResponse(Map<String, String> userParams, OrderCancelCallBack orderCancelCallBack);

    interface OrderCancelCallBack {

        void onOrderCancelDataLoaded(CancelOrderResponse cancelOrderResponse);

        void onDataNotAvailable();
    }
}
