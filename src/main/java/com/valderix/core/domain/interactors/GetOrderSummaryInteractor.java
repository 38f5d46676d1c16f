/*
 * Fetches order summary data and reports it to a GetOrderSummaryCallBack. getOrderSummaryData
 * records the request map and the callback, then passes this object to executor.run. run enqueues
 * the Retrofit call and posts either onDataLoaded or onDataNotAvailable through mainThread, so the
 * callback is invoked through that poster and never directly from the Retrofit callback.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.OrderSummaryResponse;
import com.valderix.core.domain.GetOrderSummaryData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOrderSummaryInteractor extends BaseInteractor implements GetOrderSummaryData {

    Map<String, String> map;
    GetOrderSummaryCallBack getOrderSummaryCallBack;

    public GetOrderSummaryInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getOrderSummaryData(Map<String, String> map, GetOrderSummaryData.GetOrderSummaryCallBack getOrderSummaryCallBack) {
        // These fields carry the arguments to run, so they must be set before executor.run is
        // called.
        this.map = map;
        this.getOrderSummaryCallBack = getOrderSummaryCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getOrderSummaryData(map).enqueue(new Callback<OrderSummaryResponse>() {
            @Override
            public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                final OrderSummaryResponse orderSummaryResponse = response.body();
                // Only a non-null body with status code 200 counts as loaded; Retrofit's null body
                // for HTTP errors falls into the else branch.
                if (orderSummaryResponse != null && orderSummaryResponse.status.getCode() == 200) {
                    mainThread.post(() -> getOrderSummaryCallBack.onDataLoaded(orderSummaryResponse));
                } else {
                    mainThread.post(() -> getOrderSummaryCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                // Failures end in onDataNotAvailable without the Throwable.
                mainThread.post(() -> getOrderSummaryCallBack.onDataNotAvailable());
            }
        });
    }
}
