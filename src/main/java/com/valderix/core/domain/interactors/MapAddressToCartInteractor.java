/*
 * Sends a caller-built parameter map to apiService.mapAddressToCart and tells a
 * MapAddressToCartCallBack, through mainThread, whether the server accepted it.
 * getMapAddressToCartResponse records the map and the callback and passes this object to executor.
 * run() issues the request, and the Retrofit callback chooses between the loaded path and the
 * no-data path. Each outcome is posted to mainThread rather than called inline.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.MapAddressToCartResponse;
import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapAddressToCartInteractor implements Interactor, MapAddressToCart {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;

    /**
     * The initial empty map is replaced, not filled, by the caller's map in
     * getMapAddressToCartResponse.
     */
    private Map<String, String> map = new ArrayMap<>();

    /**
     * Must be non-null by the time the Retrofit callback fires, since each branch calls it.
     */
    private MapAddressToCartCallBack mapAddressToCartCallBack;

    public MapAddressToCartInteractor(ApiService apiService,
                                          Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getMapAddressToCartResponse(Map<String,String> map, final MapAddressToCartCallBack mapAddressToCartCallBack) {
        this.map = map;
        this.mapAddressToCartCallBack = mapAddressToCartCallBack;
        // Scheduling happens only after both fields are assigned, because run() reads them.
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.mapAddressToCart(map).enqueue(new Callback<MapAddressToCartResponse>() {
            @Override
            public void onResponse(Call<MapAddressToCartResponse> call, Response<MapAddressToCartResponse> response) {
                final MapAddressToCartResponse mapAddressToCartResponse = response.body();
                if (mapAddressToCartResponse != null) {
                    // Compares the status code carried in the response body. An HTTP 200 reply
                    // whose body status is 400 still goes to onDataNotAvailable.
                    if (mapAddressToCartResponse.status.getCode()==200) {
                       mainThread.post(() -> mapAddressToCartCallBack.onMapAddressToCartLoaded(mapAddressToCartResponse));
                    } else {
                      mainThread.post(() -> mapAddressToCartCallBack.onDataNotAvailable());
                    }
                }
                else {
                  // A missing body, as for a non-2xx HTTP reply, gets the same no-data outcome.
                  mainThread.post(() -> mapAddressToCartCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<MapAddressToCartResponse> call, Throwable t) {
               // Failure detail from the Throwable is not forwarded.
               mainThread.post(() -> mapAddressToCartCallBack.onDataNotAvailable());
            }
        });

    }
}
