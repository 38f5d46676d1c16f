/*
 * Requests health package data from the API and delivers either the data or a not-available signal
 * to a callback on the main thread. getHealthPackagesData saves the map and callback into instance
 * fields and passes this Interactor to the Executor, which invokes run. run enqueues the Retrofit
 * call and branches on the body and its status code. Because both values live in fields, a second
 * call before run executes replaces the map and callback that the first request would use.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.domain.GetHealthPackages;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetHealthPackagesInteractor implements Interactor,GetHealthPackages {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * The empty default is overwritten by every getHealthPackagesData call.
     */
    private Map<String,String> map=new ArrayMap<>();
    private GetHealthPackagesCallBack getHealthPackagesCallBack;

    public GetHealthPackagesInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getHealthPackagesData(Map<String, String> map, GetHealthPackagesCallBack getHealthPackagesCallBack) {
        this.map = map;
        this.getHealthPackagesCallBack = getHealthPackagesCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getHealthPackages(map).enqueue(new Callback<HealthPackagesResponse>() {
            @Override
            public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
                HealthPackagesResponse healthPackagesResponse = response.body();
                // Retrofit returns a null body for non-2xx HTTP responses, so this else branch
                // also covers server error replies.
                if (healthPackagesResponse != null) {
                    // Success means the body's own status code is 200, independent of the HTTP
                    // code. An HTTP 200 reply carrying status 404 goes to onDataNotAvailable.
                    if (healthPackagesResponse.status.getCode() == 200) {
                        mainThread.post(() -> getHealthPackagesCallBack.onHealthPackagesDataLoaded(healthPackagesResponse));
                    } else {
                        mainThread.post(() -> getHealthPackagesCallBack.onDataNotAvailable());
                    }
                } else {
                    mainThread.post(() -> getHealthPackagesCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
                mainThread.post(() -> getHealthPackagesCallBack.onDataNotAvailable());
            }
        });

    }
}
