/*
 * Queries the payment status of an order and reports it to a GetOrderPaymentStatusCallBack.
 * getOrderPaymentStatus stores the map and callback, then passes this object to executor.run. run
 * enqueues the request and posts onDataLoaded when the body status code is 200, and
 * onDataNotAvailable in every other case. The map and callback fields are the only state that the
 * request method and run share.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.OrderPaymentStatusResponse;
import com.valderix.core.domain.GetOrderPaymentStatus;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOrderPaymentStatusInteractor extends BaseInteractor implements GetOrderPaymentStatus {

    Map<String, String> map;
    /**
     * The lambdas read this field when they run on mainThread, not when they are created, so a
     * later getOrderPaymentStatus call redirects any reply still pending.
     */
    GetOrderPaymentStatus.GetOrderPaymentStatusCallBack getOrderPaymentStatusCallBack;

    public GetOrderPaymentStatusInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getOrderPaymentStatus(Map<String, String> map, GetOrderPaymentStatusCallBack getOrderPaymentStatusCallBack) {
        this.map = map;
        this.getOrderPaymentStatusCallBack = getOrderPaymentStatusCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getOrderPaymentStatus(map).enqueue(new Callback<OrderPaymentStatusResponse>() {
            @Override
            public void onResponse(Call<OrderPaymentStatusResponse> call, Response<OrderPaymentStatusResponse> response) {
                final OrderPaymentStatusResponse orderPaymentStatusResponse = response.body();
                // For example, an HTTP 500 reply gives a null body and an HTTP 200 reply carrying
                // status code 400 fails the second test; both go to onDataNotAvailable.
                if (orderPaymentStatusResponse != null && orderPaymentStatusResponse.status.getCode() == 200) {
                    mainThread.post(() -> getOrderPaymentStatusCallBack.onDataLoaded(orderPaymentStatusResponse));
                } else {
                    mainThread.post(() -> getOrderPaymentStatusCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<OrderPaymentStatusResponse> call, Throwable t) {
                // Reached on transport errors such as no connectivity; no detail is passed on.
                mainThread.post(() -> getOrderPaymentStatusCallBack.onDataNotAvailable());
            }
        });
    }
}
