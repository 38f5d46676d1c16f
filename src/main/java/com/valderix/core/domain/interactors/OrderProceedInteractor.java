/*
 * Advances an order by sending a caller's parameter map to apiService.orderProceed and posting the
 * result to an OrderProceedCallBack through mainThread. orderProceed() must be called before
 * run(). It stores the map and the callback, then hands this object to executor, and the run of
 * this object enqueues the request. The connection objects are inherited from BaseInteractor.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.OrderProceedResponse;
import com.valderix.core.domain.OrderProceed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderProceedInteractor extends BaseInteractor implements OrderProceed {

    /**
     * Replaced on each orderProceed call, so a second call made before run() executes takes over
     * both this callback and the map.
     */
    private OrderProceedCallBack orderProceedCallBack;
    private Map<String, String> map;
    public OrderProceedInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void orderProceed(Map<String, String> map, OrderProceedCallBack orderProceedCallBack) {
        this.map = map;
        this.orderProceedCallBack = orderProceedCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.orderProceed(map).enqueue(new Callback<OrderProceedResponse>() {
            @Override
            public void onResponse(Call<OrderProceedResponse> call, Response<OrderProceedResponse> response) {
                final OrderProceedResponse orderProceedResponse = response.body();
                if (orderProceedResponse != null) {
                    // Success is judged by the body status code, so a body reporting 422 takes the
                    // no-data path even over HTTP 200.
                    if (orderProceedResponse.status.getCode()==200) {
                       mainThread.post(() -> orderProceedCallBack.onDataLoaded(orderProceedResponse));
                    } else {
                      mainThread.post(() -> orderProceedCallBack.onDataNotAvailable());
                    }
                  } else {
                  // No body gives the same signal as a rejected status.
                  mainThread.post(() -> orderProceedCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<OrderProceedResponse> call, Throwable t) {
                // On a network failure the Throwable is not passed on.
                mainThread.post(() -> orderProceedCallBack.onDataNotAvailable());
            }
        });
    }
}
