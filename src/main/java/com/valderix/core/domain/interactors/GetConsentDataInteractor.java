/*
 * Requests consent data through getConsentData and returns the parsed response or a no-data signal
 * to a callback. getConsentData stores its arguments and gives this interactor to the executor.
 * run() enqueues the Retrofit call with the stored map and posts the outcome via mainThread.
 * Exactly one callback method is posted per completed call.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetConsentDataResponse;
import com.valderix.core.domain.GetConsentData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetConsentDataInteractor implements Interactor, GetConsentData {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Empty until getConsentData assigns the caller's map. The reference is used directly and is
     * not copied.
     */
    private Map<String, String> map = new ArrayMap<>();
    private GetConsentDataCallBack getConsentDataCallBack;

    public GetConsentDataInteractor(ApiService apiService, Executor executor,
                                    MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {
        apiService.getConsentData(map).enqueue(new Callback<GetConsentDataResponse>() {
            @Override
            public void onResponse(Call<GetConsentDataResponse> call, Response<GetConsentDataResponse> response) {
                GetConsentDataResponse consentDataResponse = response.body();
                // Two body status codes count as success here, unlike the single 200 check used
                // elsewhere. For example, status 201 reaches onConsentDataLoaded, while status 204
                // or a null body (any non-2xx HTTP reply) reaches onDataNotAvailable.
                if (consentDataResponse != null && (consentDataResponse.status.getCode() == 200 || consentDataResponse.status.getCode() == 201)) {
                    mainThread.post(() -> getConsentDataCallBack.onConsentDataLoaded(consentDataResponse));
                } else
                    mainThread.post(() -> getConsentDataCallBack.onDataNotAvailable());
            }

            @Override
            public void onFailure(Call<GetConsentDataResponse> call, Throwable t) {
                // Network or conversion failures are reported with the same onDataNotAvailable
                // call as an unsuccessful response.
                mainThread.post(() -> getConsentDataCallBack.onDataNotAvailable());
            }
        });


    }

    @Override
    public void getConsentData(Map<String, String> map, GetConsentDataCallBack getConsentDataCallBack) {
        // run() reads the map and callback when it executes, so a later call to getConsentData
        // replaces an earlier call's arguments.
        this.map = map;
        this.getConsentDataCallBack = getConsentDataCallBack;
        executor.run(this);
    }
}
