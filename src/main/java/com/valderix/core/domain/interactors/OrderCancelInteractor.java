/*
 * Submits an order cancellation by sending a caller's parameter map through
 * apiService.orderCancel. It posts either the parsed CancelOrderResponse or a no-data signal to an
 * OrderCancelCallBack on mainThread. The apiService, executor and mainThread are inherited from
 * BaseInteractor. getOrderCancelResponse fills the map and callback fields and queues this object,
 * and run() then reads them.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.CancelOrderResponse;
import com.valderix.core.domain.OrderCancel;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCancelInteractor extends BaseInteractor implements OrderCancel {

    /**
     * Package-private and overwritten on every getOrderCancelResponse call, so run() uses whatever
     * value is stored when it executes.
     */
    OrderCancelCallBack cancelCallBack;


    Map<String, String> map;
    public OrderCancelInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getOrderCancelResponse(Map<String, String> map, OrderCancelCallBack cancelCallBack) {

        this.map = map;
        this.cancelCallBack = cancelCallBack;
        executor.run(this);
    }



    @Override
    public void run() {
        apiService.orderCancel(map).enqueue(new Callback<CancelOrderResponse>() {
            @Override
            public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                final CancelOrderResponse cancelOrderResponse = response.body();
                if (cancelOrderResponse != null) {
                    // Only a body status code of 200 counts, and the response object is handed
                    // over whole.
                    if (cancelOrderResponse.status.getCode()==200) {
                       mainThread.post(() -> cancelCallBack.onOrderCancelDataLoaded(cancelOrderResponse));
                    } else {
                  mainThread.post(() -> cancelCallBack.onDataNotAvailable());
                    }
                  } else {
                  // Reached for a null body, for example from a non-2xx HTTP reply.
                  mainThread.post(() -> cancelCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
               // Network failures carry no detail to the callback.
               mainThread.post(() -> cancelCallBack.onDataNotAvailable());
            }
        });
    }
}
