/*
 * Requests order data through ApiService.getMyOrders and returns it to a MyOrderCallBack on the
 * main thread. getMyOrderResponse keeps the map and callback in fields, then asks the Executor to
 * run this object. run enqueues the Retrofit call, checks the body and its status code, and posts
 * either onMyOrderDataLoaded or onDataNotAvailable.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.MyOrderResponse;
import com.valderix.core.domain.GetMyOrder;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyOrderInteractor implements Interactor, GetMyOrder{
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private Map<String,String> map=new ArrayMap<>();
    private MyOrderCallBack myOrderCallBack;

    public GetMyOrderInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    /**
     * Order matters here: the fields are set first, then executor.run is called, because run takes
     * its inputs only from the fields.
     */
    @Override
    public void getMyOrderResponse(Map<String, String> map, MyOrderCallBack myOrderCallBack) {
        this.map = map;
        this.myOrderCallBack = myOrderCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getMyOrders(map).enqueue(new Callback<MyOrderResponse>() {
            @Override
            public void onResponse(Call<MyOrderResponse> call, Response<MyOrderResponse> response) {
                MyOrderResponse myOrderResponse = response.body();
                if (myOrderResponse != null) {
                    // HTTP success alone is not enough, since the body's status must also be 200.
                    // Status 401 inside an HTTP 200 reply therefore posts onDataNotAvailable.
                    if (myOrderResponse.status.getCode() == 200) {
                        mainThread.post(() -> myOrderCallBack.onMyOrderDataLoaded(myOrderResponse));
                    } else {
                        mainThread.post(() -> myOrderCallBack.onDataNotAvailable());
                    }
                }
                else {
                    mainThread.post(() -> myOrderCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<MyOrderResponse> call, Throwable t) {
                // Failure details are not passed on to the callback.
                mainThread.post(() -> myOrderCallBack.onDataNotAvailable());
            }
        });
    }
}
