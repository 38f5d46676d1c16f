/*
 * Fetches Goodkart widget data with one API request and reports the result to a caller's callback
 * on the main thread. GetGoodkartWidgetsData stores the query map and callback in fields and hands
 * this object to the Executor. run then enqueues the Retrofit call, and its response or failure
 * handler posts a single callback through MainThread.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodkartWidgetsInteractor implements Interactor,GetGoodkartWidgets {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private Map<String,String> map=new ArrayMap<>();
    private GetGoodkartWidgetsCallBack getGoodkartWidgetsCallBack;

    public GetGoodkartWidgetsInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    /**
     * The fields must be set before executor.run, because run reads the map and callback from them
     * rather than from parameters.
     */
    @Override
    public void GetGoodkartWidgetsData(Map<String, String> map, GetGoodkartWidgetsCallBack getGoodkartWidgetsCallBack) {
        this.map = map;
        this.getGoodkartWidgetsCallBack = getGoodkartWidgetsCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getGoodkartWidgets(map).enqueue(new Callback<GetGoodkartWidgetsResponse>() {
            @Override
            public void onResponse(Call<GetGoodkartWidgetsResponse> call, Response<GetGoodkartWidgetsResponse> response) {
                GetGoodkartWidgetsResponse getGoodkartWidgetsResponse = response.body();
                // The && short-circuit keeps status from being read on a null body. An HTTP error
                // reply, whose Retrofit body is null, and a body whose status code is 500 both
                // post onDataNotAvailable.
                if (getGoodkartWidgetsResponse != null && getGoodkartWidgetsResponse.status.getCode() == 200) {
                    mainThread.post(() -> getGoodkartWidgetsCallBack.onGoodkartWidgetsDataLoaded(getGoodkartWidgetsResponse));
                } else {
                    mainThread.post(() -> getGoodkartWidgetsCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetGoodkartWidgetsResponse> call, Throwable t) {
                // The Throwable is discarded, so to the callback a network or parsing failure
                // looks the same as a bad status.
                mainThread.post(() -> getGoodkartWidgetsCallBack.onDataNotAvailable());
            }
        });

    }
}
