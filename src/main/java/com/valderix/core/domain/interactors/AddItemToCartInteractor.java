/*
 * Adds an item to the cart through Retrofit and reports back through MainThread.
 * getAddItemToCartResponse records the parameter map and callback, then hands the instance to the
 * Executor, whose call to run enqueues the request. Unlike AboutDataInteractor and
 * AddDoctorCodeInteractor, its failure callback carries a message: the server's status message
 * when one exists, otherwise null.
 */
package com.valderix.core.domain.interactors;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetCartDetailResponse;
import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddItemToCartInteractor implements Interactor, AddItemToCart {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private AddItemToCart.GetAddItemToCartCallBack _callback;
    private Map<String, String> _map = new ArrayMap<>();

    public AddItemToCartInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getAddItemToCartResponse(Map<String, String> listingParms, GetAddItemToCartCallBack getAddItemToCartCallBack) {
        this._map = listingParms;
        this._callback = getAddItemToCartCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.addItemToCart(_map).enqueue(new Callback<GetCartDetailResponse>() {

            @Override
            public void onResponse(@NonNull Call<GetCartDetailResponse> call, @NonNull Response<GetCartDetailResponse> response) {

                final GetCartDetailResponse getCartDetailResponse = response.body();
                // Status is checked for null before getCode is called, so a body without a status
                // object falls through to the null-message branch instead of throwing.
                if (getCartDetailResponse != null && getCartDetailResponse.status != null && getCartDetailResponse.status.getCode() == 200) {
                    mainThread.post(() -> _callback.onAddItemToCartDataLoaded(getCartDetailResponse));
                } else if (getCartDetailResponse != null && getCartDetailResponse.status != null) {
                    // A body with a non-200 code, say 409, passes status.getMessage() to
                    // onDataNotAvailable, which gives the caller the server's text.
                    mainThread.post(() -> _callback.onDataNotAvailable(getCartDetailResponse.status.getMessage()));
                } else {
                    // With no body or no status object, the callback receives null, so
                    // implementations must accept a null message.
                    mainThread.post(() -> _callback.onDataNotAvailable(null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetCartDetailResponse> call, @NonNull Throwable t) {
                // Transport failures also pass null rather than the Throwable's message.
                mainThread.post(() -> _callback.onDataNotAvailable(null));
            }

        });
    }
}
