/*
 * Declares a request whose success callback receives an OrderSummaryResponse, the type
 * GetOnlineConsultOrderSummary also uses; onDataNotAvailable passes nothing.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.OrderSummaryResponse;

import java.util.Map;

public interface GetOrderSummaryData {

     interface GetOrderSummaryCallBack {

        void onDataLoaded(OrderSummaryResponse orderSummaryResponse);

        void onDataNotAvailable();

    }

    void getOrderSummaryData(Map<String, String> parameters, GetOrderSummaryCallBack callBack);

}
