/*
 * Fetches the user's saved addresses for a request map and reports them through a callback.
 * getUserAddressesResponse stores the map and callback in fields, then hands this object to the
 * executor, whose run sends the request asynchronously. When the reply or failure arrives, one of
 * onGetUserAddressesLoaded or onDataNotAvailable is posted through mainThread.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetAddressResponse;
import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUserAddressesInteractor implements GetUserAddresses,
        Interactor {

    private final Executor executor;
    private final ApiService apiService;
    private final MainThread mainThread;
    /**
     * Starts empty so run never receives a null map before the first request sets it.
     */
    private Map<String, String> map = new ArrayMap<>();
    private GetUserAddressesCallBack getUserAddressesCallBack;

    public GetUserAddressesInteractor(ApiService apiService, Executor executor,
                                      MainThread mainThread) {

        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getUserAddressesResponse(Map<String, String> map, GetUserAddressesCallBack getUserAddressesCallBack) {
        this.map = map;
        this.getUserAddressesCallBack = getUserAddressesCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getUserAddresses(map).enqueue(new Callback<GetAddressResponse>() {

            @Override
            public void onResponse(Call<GetAddressResponse> call, Response<GetAddressResponse> response) {
                GetAddressResponse addressResponse = response.body();
                // Addresses load only when a body exists and its status code is 200; for example a
                // non-2xx reply gives a null body and a 401 body code both report
                // onDataNotAvailable.
                if(addressResponse!=null&&addressResponse.status.getCode()==200)
                    mainThread.post(() -> getUserAddressesCallBack.onGetUserAddressesLoaded(addressResponse));
                else
                    mainThread.post(() -> getUserAddressesCallBack.onDataNotAvailable());
            }

            @Override
            public void onFailure(Call<GetAddressResponse> call, Throwable t) {
            mainThread.post(()->getUserAddressesCallBack.onDataNotAvailable());
            }
        });
    }
}
