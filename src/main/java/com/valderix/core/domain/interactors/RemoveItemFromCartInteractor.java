/*
 * Removes an item from the cart by sending a caller-supplied parameter map to the remove-item
 * endpoint and reporting the outcome on the main thread. getRemoveItemFromCarttResponse stores the
 * map and callback in fields and hands this object to the executor. The executor then calls run,
 * which builds the Retrofit call from those fields and enqueues it. The enqueue callback turns
 * each outcome into one callback method posted through mainThread. Parameters and callback live in
 * instance fields, so a second request made before run reads them replaces the first one's values.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetCartDetailResponse;
import com.valderix.core.domain.RemoveItemFromCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveItemFromCartInteractor implements Interactor, RemoveItemFromCart {

    // dependencies

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Replaced by the caller's map on each request. Run sends the initial empty map only if it
     * executes before any request.
     */
    private Map<String, String> map = new ArrayMap<>();

    /**
     * Read only when a result is delivered, so the callback of the most recent request receives
     * every result that arrives afterwards.
     */
    private GetRemoveItemFromCartCallBack getRemoveItemFromCartCallBack;

    public RemoveItemFromCartInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getRemoveItemFromCarttResponse(Map<String, String> par, GetRemoveItemFromCartCallBack callBack) {
        //storing the parameters in a variable
        map = par;

        this.getRemoveItemFromCartCallBack = callBack;

        // Run only enqueues, so the network exchange stays asynchronous whatever thread the
        // executor uses.
        executor.run(this);
    }

    @Override
    public void run() {
        Call<GetCartDetailResponse> removeItemCall = apiService.removeItemFromCart(map);
        removeItemCall.enqueue(new Callback<GetCartDetailResponse>() {
            @Override
            public void onResponse(Call<GetCartDetailResponse> call, Response<GetCartDetailResponse> response) {
                final GetCartDetailResponse cartResponse = response.body();
                // Success needs a parsed body and a body status code of 200. A null body, which
                // Retrofit gives for non-2xx replies, or a code such as 404 goes to
                // onDataNotAvailable.
                if (cartResponse != null && cartResponse.status.getCode() == 200) {
                    // Posting keeps every callback invocation on the main thread, whichever thread
                    // delivered the response.
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getRemoveItemFromCartCallBack.onRemoveItemFromCartDataLoaded(cartResponse);
                        }
                    });
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getRemoveItemFromCartCallBack.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GetCartDetailResponse> call, Throwable t) {
                // Network and conversion errors are reported exactly like a rejected response, and
                // the Throwable is not passed on.
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        getRemoveItemFromCartCallBack.onDataNotAvailable();
                    }
                });
            }
        });
    }
}
