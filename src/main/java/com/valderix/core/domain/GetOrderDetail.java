/*
 * Declares a request taking string parameters; its callback receives an OrderDetailResponse
 * through onOrderDetailDataLoaded, or onDataNotAvailable, which passes no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.OrderDetailResponse;

import java.util.Map;

public interface GetOrderDetail {

    public interface OrderDetailCallBack {

        public void onOrderDetailDataLoaded(OrderDetailResponse detailResponse);

        public void onDataNotAvailable();

    }

    public  void getOrderDetailResponse(Map<String, String> parameters, OrderDetailCallBack orderDetailCallBack);
}
