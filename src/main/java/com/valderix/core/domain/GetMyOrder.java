/*
 * Declares an orders request taking string parameters; its callback receives a MyOrderResponse
 * through onMyOrderDataLoaded, or onDataNotAvailable with no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.MyOrderResponse;

import java.util.Map;

public interface GetMyOrder {

    public interface MyOrderCallBack {

        public void onMyOrderDataLoaded(MyOrderResponse myOrderResponse);

        public void onDataNotAvailable();

    }

    public  void getMyOrderResponse(Map<String, String> parameters, MyOrderCallBack myOrderCallBack);
}
