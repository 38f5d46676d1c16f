/*
 * Runs a Goodkart search through the API's getGoodkartSearch endpoint and reports the parsed
 * response or a no-data signal. getGoodkartSearch stores the search map and callback, then passes
 * this interactor to the executor. run() enqueues the call and posts the outcome through
 * mainThread. The map and callback are fields read when run() executes, so a newer search replaces
 * an older one's arguments if it arrives first.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetGoodkartSearchResponse;
import com.valderix.core.domain.GetGoodkartSearch;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodkartSearchInteractor implements Interactor, GetGoodkartSearch {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetGoodkartSearchCallBack getGoodkartSearchCallBack;
    /**
     * Initially empty, then replaced by the caller's map on each getGoodkartSearch call without
     * copying.
     */
    private Map<String, String> map = new ArrayMap<>();

    public GetGoodkartSearchInteractor(ApiService apiService, Executor executor,
                                       MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getGoodkartSearch(Map<String, String> map, GetGoodkartSearchCallBack getGoodkartSearchCallBack) {
        this.map=map;
        this.getGoodkartSearchCallBack = getGoodkartSearchCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getGoodkartSearch(map)
                .enqueue(new Callback<GetGoodkartSearchResponse>() {
                    @Override
                    public void onResponse(Call<GetGoodkartSearchResponse> call, Response<GetGoodkartSearchResponse> response) {
                        GetGoodkartSearchResponse goodkartSearchResponse = response.body();
                        if (goodkartSearchResponse != null && goodkartSearchResponse.status.getCode() == 200) {
                            // The second argument is true on every success path here; the only
                            // other outcome is onDataNotAvailable. Success requires a non-null
                            // body with status code 200.
                            mainThread.post(() -> getGoodkartSearchCallBack.onGoodkartSearchData(goodkartSearchResponse, true));
                        } else {
                            mainThread.post(() -> getGoodkartSearchCallBack.onDataNotAvailable());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetGoodkartSearchResponse> call, Throwable t) {
                        // A transport or parsing failure reports the same no-data outcome as a
                        // non-200 status or an HTTP error.
                        mainThread.post(() -> getGoodkartSearchCallBack.onDataNotAvailable());
                    }
                });
    }
}
