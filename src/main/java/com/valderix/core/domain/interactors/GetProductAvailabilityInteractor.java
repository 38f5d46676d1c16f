/*
 * Checks product availability for the given parameters and reports to a
 * GetProductAvailabilityCallback. GetProductAvailabilityResponse stores the map and callback, then
 * passes this object to executor.run. run enqueues the request and posts through mainThread either
 * onDataFetched with the response or onError with a message string. Unlike most interactors here,
 * every failure path carries a message chosen from the body, the HTTP reply or the Throwable.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.CheckProductAvailabilityResponse;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetProductAvailabilityInteractor implements Interactor, GetProductAvailability {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Empty ArrayMap until GetProductAvailabilityResponse swaps in the caller's map reference.
     */
    private Map<String, String> map = new ArrayMap<>();

    private GetProductAvailabilityCallback getProductAvailabilityCallback;

    public GetProductAvailabilityInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {
        apiService.checkProductAvailability(map).enqueue(new Callback<CheckProductAvailabilityResponse>() {
            @Override
            public void onResponse(Call<CheckProductAvailabilityResponse> call, Response<CheckProductAvailabilityResponse> response) {
                final CheckProductAvailabilityResponse productAvailabilityResponse = response.body();
                // Success needs a non-null body whose status code is 200.
                if (productAvailabilityResponse != null && productAvailabilityResponse.status.getCode() == 200) {
                    mainThread.post(() -> getProductAvailabilityCallback.onDataFetched(productAvailabilityResponse));
                } else {
                    // The message comes from the body status when a body exists (for example an
                    // HTTP 200 reply with code 404), otherwise from response.message(), the HTTP
                    // reason phrase of an error reply.
                    mainThread.post(() -> {
                        if (productAvailabilityResponse != null) {
                            getProductAvailabilityCallback.onError(productAvailabilityResponse.status.getMessage());
                        } else {
                            getProductAvailabilityCallback.onError(response.message());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CheckProductAvailabilityResponse> call, Throwable t) {
                // t.getMessage() can be null for some Throwables, so onError may receive null
                // here.
                mainThread.post(() -> getProductAvailabilityCallback.onError(t.getMessage()));
            }
        });
    }

    /**
     * Stores the inputs that run reads, then passes this object to executor.run; the order of
     * these statements matters.
     */
    @Override
    public void GetProductAvailabilityResponse(Map<String, String> map, GetProductAvailabilityCallback getProductAvailabilityCallback) {
        this.map = map;
        this.getProductAvailabilityCallback = getProductAvailabilityCallback;
        executor.run(this);
    }
}
