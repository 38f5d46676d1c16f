/*
 * Declares a request taking string parameters; its callback receives an OrderMedicineInfoResponse
 * through onDataLoaded, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.OrderMedicineInfoResponse;

import java.util.Map;

public interface GetOrderMedicineInfo {

    public interface GetOrderMedicineInfoCallBack {

        void onDataLoaded(OrderMedicineInfoResponse orderMedicineInfoResponse);

        void onDataNotAvailable();

    }

    void getOrderMedicineInfo(Map<String, String> parameters, GetOrderMedicineInfoCallBack callBack);

}
