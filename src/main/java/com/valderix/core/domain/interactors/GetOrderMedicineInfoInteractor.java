/*
 * Retrieves medicine information for an order and passes it to a GetOrderMedicineInfoCallBack.
 * getOrderMedicineInfo stores the map and callback in fields and passes this object to
 * executor.run. run issues the call asynchronously with enqueue and posts one result through
 * mainThread: onDataLoaded with the response, or onDataNotAvailable.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.OrderMedicineInfoResponse;
import com.valderix.core.domain.GetOrderMedicineInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOrderMedicineInfoInteractor extends BaseInteractor implements GetOrderMedicineInfo {

    Map<String, String> map;
    GetOrderMedicineInfo.GetOrderMedicineInfoCallBack getOrderMedicineInfoCallBack;

    public GetOrderMedicineInfoInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getOrderMedicineInfo(Map<String, String> map, GetOrderMedicineInfoCallBack getOrderMedicineInfoCallBack) {
        // run takes no arguments, so these assignments are how the parameters reach it; they must
        // happen before executor.run.
        this.map = map;
        this.getOrderMedicineInfoCallBack = getOrderMedicineInfoCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getOrderMedicineInfo(map).enqueue(new Callback<OrderMedicineInfoResponse>() {
            @Override
            public void onResponse(Call<OrderMedicineInfoResponse> call, Response<OrderMedicineInfoResponse> response) {
                final OrderMedicineInfoResponse orderMedicineInfoResponse = response.body();
                // Null body covers HTTP error replies, since Retrofit gives no body for them; a
                // body whose status code is not 200 is also rejected.
                if (orderMedicineInfoResponse != null && orderMedicineInfoResponse.status.getCode() == 200) {
                    mainThread.post(() -> getOrderMedicineInfoCallBack.onDataLoaded(orderMedicineInfoResponse));
                } else {
                    mainThread.post(() -> getOrderMedicineInfoCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<OrderMedicineInfoResponse> call, Throwable t) {
                // The Throwable is not passed on; the caller sees only onDataNotAvailable.
                mainThread.post(() -> getOrderMedicineInfoCallBack.onDataNotAvailable());
            }
        });
    }
}
