/*
 * Fetches Goodkart search results through getGoodkartSearchResult and delivers them to a callback.
 * getGoodkartSearchResult saves the request map and callback and gives this interactor to the
 * executor. run() later enqueues the Retrofit call with the saved map and, on completion, posts
 * onGoodkartSearchResultLoaded or onDataNotAvailable through mainThread. Each completed call posts
 * exactly one of those. Request state lives in shared fields, so only the latest arguments are
 * used.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;
import com.valderix.core.domain.GetGoodkartSearchResult;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodkartSearchResultInteractor implements Interactor, GetGoodkartSearchResult {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetGoodkartSearchResultCallBack getGoodkartSearchResultCallBack;
    /**
     * Holds an empty map until the first getGoodkartSearchResult call. After that it always refers
     * to the most recent caller's map.
     */
    private Map<String, String> map = new ArrayMap<>();

    public GetGoodkartSearchResultInteractor(ApiService apiService, Executor executor,
                                             MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getGoodkartSearchResult(Map<String, String> map,
                                        GetGoodkartSearchResultCallBack getGoodkartSearchResultCallBack) {
        // The map and callback must be assigned before executor.run, because run() reads them from
        // these fields rather than receiving them as parameters.
        this.map = map;
        this.getGoodkartSearchResultCallBack = getGoodkartSearchResultCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getGoodkartSearchResult(map).enqueue(
                new Callback<GetGoodkartSearchResultResponse>() {
                    @Override
                    public void onResponse(Call<GetGoodkartSearchResultResponse> call, Response<GetGoodkartSearchResultResponse> response) {
                        GetGoodkartSearchResultResponse goodkartSearchResultResponse = response.body();
                        // Results are delivered only for a present body whose status code is 200.
                        // An HTTP error, which gives a null body, or a body with status 404 ends
                        // in onDataNotAvailable.
                        if (goodkartSearchResultResponse != null && goodkartSearchResultResponse.status.getCode() == 200) {
                            mainThread.post(() -> getGoodkartSearchResultCallBack.onGoodkartSearchResultLoaded(goodkartSearchResultResponse));
                        } else {
                            mainThread.post(() -> getGoodkartSearchResultCallBack.onDataNotAvailable());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetGoodkartSearchResultResponse> call, Throwable t) {
                        // Network and conversion errors give the callback no detail beyond
                        // onDataNotAvailable.
                        mainThread.post(() -> getGoodkartSearchResultCallBack.onDataNotAvailable());
                    }
                }
        );
    }
}
