/*
 * Sends a cancel-order request built from a caller-supplied parameter map and reports the outcome
 * to a CancelOrderCallBack. getCancelOrderResponse stores the map and callback in fields and hands
 * this object to the executor. run then reads those fields, enqueues the Retrofit call, and posts
 * every outcome through mainThread. A body whose status code is 200 goes to
 * onCancelOrderDataLoaded. A null body, any other status code, or a transport failure all end in
 * onDataNotAvailable.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.OrderCancelResponse;
import com.valderix.core.domain.CancelOrder;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelOrderInteractor implements Interactor, CancelOrder {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private CancelOrderCallBack cancelOrderCallBack;
    /**
     * Starts as an empty map so run never sees null if it executes before a request.
     * getCancelOrderResponse replaces this reference with the caller's map rather than copying its
     * entries.
     */
    private Map<String, String> map = new ArrayMap<>();

    public CancelOrderInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getCancelOrderResponse(Map<String, String> map, final CancelOrderCallBack cancelOrderCallBack) {
        // Both fields must be set before executor.run(this), because run takes no arguments and
        // reads them. The callback is read again only when a posted Runnable runs, so a newer
        // request's callback also receives replies still pending from an older one.
        this.map = map;
        this.cancelOrderCallBack = cancelOrderCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        Call<OrderCancelResponse> call = apiService.cancelOrder(map);
        call.enqueue(new Callback<OrderCancelResponse>() {
            @Override
            public void onResponse(Call<OrderCancelResponse> call, final Response<OrderCancelResponse> response) {
                // Retrofit yields a null body for non-2xx HTTP replies or an empty body, so those
                // cases take the outer else branch.
                final OrderCancelResponse orderCancelResponse = response.body();
                if (orderCancelResponse != null) {
                    // Only a status code of exactly 200 inside the body counts as success. For
                    // example, a body carrying code 400 reaches onDataNotAvailable even though the
                    // HTTP exchange itself succeeded.
                    if (orderCancelResponse.status.getCode() == 200) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                cancelOrderCallBack.onCancelOrderDataLoaded(orderCancelResponse);
                            }
                        });
                    } else {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                cancelOrderCallBack.onDataNotAvailable();
                            }
                        });
                    }
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            cancelOrderCallBack.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<OrderCancelResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        cancelOrderCallBack.onDataNotAvailable();
                    }
                });
            }
        });

    }
}
