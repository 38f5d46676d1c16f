/*
 * Fetches offers from the API and reports the result on the main thread to a GetOffersCallBack.
 * getOffersResponse saves the request map and callback, then hands this object to the Executor,
 * which calls run to enqueue the Retrofit request.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetOffersResponse;
import com.valderix.core.domain.GetOffers;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOffersInteractor implements Interactor, GetOffers {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private Map<String, String> map = new ArrayMap<>();
    /**
     * Set on each request. Both result lambdas read this field when they run, so replacing it
     * while a request is in flight sends that request's result to the newer callback.
     */
    private GetOffersCallBack getOffersCallBack;

    public GetOffersInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getOffersResponse(Map<String, String> map, GetOffersCallBack getOffersCallBack) {
        this.map = map;
        this.getOffersCallBack = getOffersCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getOffers(map).enqueue(new Callback<GetOffersResponse>() {
            @Override
            public void onResponse(Call<GetOffersResponse> call, Response<GetOffersResponse> response) {
                GetOffersResponse getOffersResponse = response.body();
                // A null body (as for a non-2xx HTTP reply) or any status code besides 200 posts
                // onDataNotAvailable, and the && stops status from being read on null.
                if (getOffersResponse != null && getOffersResponse.status.getCode() == 200) {
                    mainThread.post(() -> getOffersCallBack.onOffersDataLoaded(getOffersResponse));
                } else {
                    mainThread.post(() -> getOffersCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetOffersResponse> call, Throwable t) {
                // Sends the same signal as a bad status, and the Throwable is ignored.
                mainThread.post(() -> getOffersCallBack.onDataNotAvailable());
            }
        });


    }
}
