/*
 * Removes a saved person address by sending a caller's parameter map to
 * apiService.removePersonAddress, then posts the result to a RemoveAddressCallBack on mainThread.
 * The connection objects come from BaseInteractor. removePersonAddress stores the map and the
 * callback before queuing this object on executor, and run() reads both when it executes.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.RemoveAddressResponse;
import com.valderix.core.domain.RemoveAddress;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveAddressInteractor extends BaseInteractor implements RemoveAddress {

    /**
     * Package-private, and replaced rather than merged on each removePersonAddress call.
     */
    Map<String, String> map;
    RemoveAddressCallBack removeAddressCallBack;
    public RemoveAddressInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void removePersonAddress(Map<String, String> map, RemoveAddressCallBack removeAddressCallBack) {
        this.map = map;
        this.removeAddressCallBack = removeAddressCallBack;
        // Queued last, so run() sees the values just assigned.
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.removePersonAddress(map).enqueue(new Callback<RemoveAddressResponse>() {
            @Override
            public void onResponse(Call<RemoveAddressResponse> call, Response<RemoveAddressResponse> response) {
                final RemoveAddressResponse removeAddressResponse = response.body();
                if (removeAddressResponse != null) {
                    // Success means a body status of 200. A 404 in the body, for example, posts
                    // onDataNotAvailable and gives the caller no reason.
                    if (removeAddressResponse.status.getCode()==200) {
                      mainThread.post(() -> removeAddressCallBack.onDataLoaded(removeAddressResponse));
                    } else {
                      mainThread.post(() -> removeAddressCallBack.onDataNotAvailable());
                    }
                 }
                else {
                   // The same signal is sent when Retrofit supplies no body.
                   mainThread.post(() -> removeAddressCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<RemoveAddressResponse> call, Throwable t) {
                // On a network failure the Throwable is dropped.
                mainThread.post(() -> removeAddressCallBack.onDataNotAvailable());
            }
        });
    }
}
