/*
 * Declares a request whose success callback receives the same OrderSummaryResponse type that
 * GetOrderSummaryData uses; onDataNotAvailable passes no detail or message.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.OrderSummaryResponse;

import java.util.Map;

public interface GetOnlineConsultOrderSummary {

    public interface GetOnlineConsultOrderSummaryCallBack {

        void onDataLoaded(OrderSummaryResponse orderSummaryResponse);

        void onDataNotAvailable();

    }

    void getOnlineConsultOrderSummary(Map<String, String> parameters, GetOnlineConsultOrderSummaryCallBack callBack);

}
