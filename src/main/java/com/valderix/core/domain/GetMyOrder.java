package com.valderix.core.domain;

import com.valderix.core.apiResponse.MyOrderResponse;

import java.util.Map;

public interface GetMyOrder {

    public interface MyOrderCallBack {

        public void onMyOrderDataLoaded(MyOrderResponse myOrderResponse);

        public void onDataNotAvailable();

    }

    /**
     * A class implementing both this and GetAboutData gets two getAboutResponse overloads, told
     * apart by callback type.
     */
    public  void getAboutResponse(Map<String, String> parameters, MyOrderCallBack myOrderCallBack);
}
