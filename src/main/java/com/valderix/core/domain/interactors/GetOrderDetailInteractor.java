/*
 * Loads order detail data and reports it to an OrderDetailCallBack. Unlike the interactors that
 * extend BaseInteractor, this class implements Interactor directly and keeps its own final
 * ApiService, Executor and MainThread references. getOrderDetailResponse stores the map and
 * callback, then passes this object to executor.run. run enqueues the call and posts
 * onOrderDetailDataLoaded or onDataNotAvailable through mainThread.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.OrderDetailResponse;
import com.valderix.core.domain.GetOrderDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOrderDetailInteractor implements Interactor, GetOrderDetail {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Starts as an empty ArrayMap; getOrderDetailResponse replaces the reference with the caller's
     * map rather than adding entries to this one.
     */
    private Map<String, String> map = new ArrayMap<>();

    private OrderDetailCallBack orderDetailCallBack;

    public GetOrderDetailInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }


    @Override
    public void run() {
        apiService.getOrderDetail(map).enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {

                final OrderDetailResponse orderDetailResponse = response.body();
                // Success needs a non-null body whose status code is exactly 200; a body status of
                // 201, for instance, is treated as unavailable.
                if (orderDetailResponse != null && orderDetailResponse.status.getCode() == 200) {
                    mainThread.post(() -> orderDetailCallBack.onOrderDetailDataLoaded(orderDetailResponse));
                } else {
                    mainThread.post(() -> orderDetailCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {

                // Any failure, including a network or parsing error, ends in onDataNotAvailable
                // with no error detail.
                mainThread.post(() -> orderDetailCallBack.onDataNotAvailable());

            }
        });
    }

    @Override
    public void getOrderDetailResponse(Map<String, String> map, OrderDetailCallBack getOrderDetailCallBack) {

        // Setting the map and callback before executor.run matters because run and its lambdas
        // read these fields.
        this.map = map;
        this.orderDetailCallBack = getOrderDetailCallBack;
        executor.run(this);

    }

}
