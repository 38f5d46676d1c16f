/*
 * Requests Goodkart configuration through getGoodkartConfig and hands the result to a callback.
 * GetGoodkartConfigData records the query map and callback, then gives this interactor to the
 * executor. run() enqueues the Retrofit call using those fields and posts one of two callback
 * methods via mainThread when it completes. Since the fields are overwritten per request, the last
 * stored map and callback are the ones run() uses.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.domain.GetGoodkartConfig;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoodkartConfigInteractor implements Interactor, GetGoodkartConfig {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetGoodkartConfigCallBack getGoodkartConfigCallBack;
    /**
     * Used only if run() executes before GetGoodkartConfigData supplies a map; each request
     * replaces it by reference.
     */
    private Map<String, String> map = new ArrayMap<>();

    public GetGoodkartConfigInteractor(ApiService apiService, Executor executor,
                                       MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void GetGoodkartConfigData(Map<String, String> map, GetGoodkartConfigCallBack getGoodkartConfigCallBack) {
        this.map=map;
        this.getGoodkartConfigCallBack = getGoodkartConfigCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getGoodkartConfig(map).enqueue(
                new Callback<GetGoodkartConfigResponse>() {
                    @Override
                    public void onResponse(Call<GetGoodkartConfigResponse> call, Response<GetGoodkartConfigResponse> response) {
                        GetGoodkartConfigResponse goodkartConfigResponse = response.body();
                        // A null body, which Retrofit returns for non-2xx HTTP replies, and a body
                        // with any status other than 200, such as 500, both lead to
                        // onDataNotAvailable.
                        if (goodkartConfigResponse != null && goodkartConfigResponse.status.getCode() == 200) {
                            mainThread.post(() -> getGoodkartConfigCallBack.onGoodkartConfigDataLoaded(goodkartConfigResponse));
                        } else {
                            mainThread.post(() -> getGoodkartConfigCallBack.onDataNotAvailable());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetGoodkartConfigResponse> call, Throwable t) {
                        // Connection and deserialization failures are folded into the same
                        // onDataNotAvailable path.
                        mainThread.post(() -> getGoodkartConfigCallBack.onDataNotAvailable());
                    }
                }
        );
    }
}
