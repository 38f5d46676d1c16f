/*
 * Fetches the order summary for an online consultation and returns it to a callback on the main
 * thread. It reuses the ApiService, Executor and MainThread held by BaseInteractor.
 * getOnlineConsultOrderSummary stores the request map and callback, then submits this object to
 * the Executor, whose call to run enqueues the Retrofit request.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.OrderSummaryResponse;
import com.valderix.core.domain.GetOnlineConsultOrderSummary;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOnlineConsultOrderSummaryInteractor extends BaseInteractor implements GetOnlineConsultOrderSummary {


    /**
     * Null until getOnlineConsultOrderSummary sets it, and run uses whatever value is stored.
     */
    Map<String, String> map;
    GetOnlineConsultOrderSummaryCallBack getOnlineConsultOrderSummaryCallBack;


    public GetOnlineConsultOrderSummaryInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getOnlineConsultOrderSummary(Map<String, String> param, GetOnlineConsultOrderSummaryCallBack getOnlineConsultOrderSummaryCallBack) {
        // The param map is kept by reference, so changes the caller makes to it before run
        // executes affect the request.
        this.map = param;
        this.getOnlineConsultOrderSummaryCallBack = getOnlineConsultOrderSummaryCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getOnlineConsultOrderSummary(map).enqueue(new Callback<OrderSummaryResponse>() {
            @Override
            public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                OrderSummaryResponse getConsultOrderSummaryResponse = response.body();
                // Success needs both a body and status 200. A null body (for example, HTTP 404) or
                // status 500 posts onDataNotAvailable.
                if (getConsultOrderSummaryResponse != null && getConsultOrderSummaryResponse.status.getCode() == 200) {
                    mainThread.post(()  -> getOnlineConsultOrderSummaryCallBack.onDataLoaded(getConsultOrderSummaryResponse));
                } else {
                    mainThread.post(() -> getOnlineConsultOrderSummaryCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                mainThread.post(() -> getOnlineConsultOrderSummaryCallBack.onDataNotAvailable());
            }
        });
    }
}
