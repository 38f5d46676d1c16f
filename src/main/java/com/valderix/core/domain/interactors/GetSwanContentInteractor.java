/*
 * Retrieves sponsored ad content for a request map and hands the caller just the list of contents,
 * not the full response. getV3SwanContent stores the map and callback and passes this object to
 * the executor; run enqueues a call to getV3SponsoredContent and posts one result through
 * mainThread. Every failure route, whether HTTP error, a status other than 200, null body or
 * transport failure, ends in the same onDataNotAvailable.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.AdContentResponse;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSwanContentInteractor implements Interactor, GetSwanContent {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private Map<String, String> requestMap;
    /**
     * Set per request and read only inside the posted runnables, so it must stay assigned until
     * the reply arrives.
     */
    private GetSwanContentInteractor.GetSwanContentCallback getSwanContentCallback;

    public GetSwanContentInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getV3SwanContent(Map<String, String> requestMap, GetSwanContentCallback getSwanContentCallback) {
        this.requestMap = requestMap;
        this.getSwanContentCallback = getSwanContentCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getV3SponsoredContent(requestMap).enqueue(new Callback<AdContentResponse>() {
            @Override
            public void onResponse(Call<AdContentResponse> call, Response<AdContentResponse> response) {
                // isSuccessful is checked first; for a non-2xx reply the body would be null
                // anyway, so this branch skips the body lookup.
                if (response.isSuccessful()) {
                    // Declared final so the anonymous Runnable below can capture it.
                    final AdContentResponse adContentResponse = response.body();
                    if (adContentResponse != null && adContentResponse.getStatus().getCode() == 200) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only adContents is passed on, so callers never see the status
                                // object.
                                getSwanContentCallback.onDataFetched(adContentResponse.adContents);
                            }
                        });
                    } else {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                getSwanContentCallback.onDataNotAvailable();
                            }
                        });
                    }
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getSwanContentCallback.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AdContentResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        getSwanContentCallback.onDataNotAvailable();
                    }
                });
            }
        });
    }
}
