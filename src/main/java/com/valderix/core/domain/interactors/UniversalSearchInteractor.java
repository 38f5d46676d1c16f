/*
 * Runs a universal search with a caller-supplied parameter map and delivers the result on the main
 * thread. getUniversalSearch stores the map and callback and schedules this object on the
 * executor, which calls run. Run enqueues the request. Any parsed body is passed to
 * onUniversalSearchLoaded without a status check. A missing body or a transport error posts
 * onDataNotAvailable. The map and callback are fields, so each new search replaces the previous
 * search's values.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversalSearchInteractor implements Interactor, GetUniversalSearchData {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private UniversalSearchCallBack universalSearchCallBack;
    /**
     * Overwritten by each search, and read only when run builds the call.
     */
    private Map<String, String> map = new ArrayMap<>();

    public UniversalSearchInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getUniversalSearch(Map<String, String> par, UniversalSearchCallBack callback) {
        //storing the parameters in a variable
        map = par;

        // The latest callback receives results from any call still in flight, since it is read at
        // delivery time.
        this.universalSearchCallBack = callback;

        // Run only enqueues, so this returns before any result exists.
        executor.run(this);
    }

    @Override
    public void run() {

        // The call is built and enqueued in one step, so no reference to it is kept for
        // cancellation.
        apiService.getUniversalSearchResponse(map).enqueue(new Callback<UniversalSearchResponse>() {
            @Override
            public void onResponse(Call<UniversalSearchResponse> call, Response<UniversalSearchResponse> response) {
                final UniversalSearchResponse universalSearchResponse = response.body();
                // Unlike the other interactors, there is no status check here. A body reporting an
                // error status still goes to onUniversalSearchLoaded, and only a null body, as
                // with a non-2xx reply, counts as unavailable.
                if (universalSearchResponse != null) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            universalSearchCallBack.onUniversalSearchLoaded(universalSearchResponse);
                        }
                    });
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            universalSearchCallBack.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<UniversalSearchResponse> call, Throwable t) {
                // A network or parsing error reports onDataNotAvailable, and the Throwable is
                // dropped.
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        universalSearchCallBack.onDataNotAvailable();
                    }
                });
            }
        });
    }
}
