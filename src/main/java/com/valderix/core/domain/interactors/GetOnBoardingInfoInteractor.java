/*
 * Fetches onboarding information from the API and hands it to a GetOnBoardingInfoCallBack on the
 * main thread. fetchOnBoardingInfo stores the map and callback, then passes this object to the
 * Executor. run enqueues the call, and the response handler checks for a body and a 200 status
 * code before posting onOnBoardingInfoLoaded, posting onDataNotAvailable otherwise.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.domain.GetOnBoardingInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOnBoardingInfoInteractor implements Interactor, GetOnBoardingInfo {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Replaced by each fetchOnBoardingInfo call, and run reads it at execution time.
     */
    private Map<String,String> map=new ArrayMap<>();
    private GetOnBoardingInfoCallBack getOnBoardingInfoCallBack;

    public GetOnBoardingInfoInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    /**
     * Results reach the caller only through the callback, never as a return value.
     */
    @Override
    public void fetchOnBoardingInfo(Map<String, String> map, GetOnBoardingInfoCallBack getOnBoardingInfoCallBack) {
        this.map = map;
        this.getOnBoardingInfoCallBack = getOnBoardingInfoCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getOnBoardingInfoResponse(map).enqueue(new Callback<OnboardingInfoResponse>() {
            @Override
            public void onResponse(Call<OnboardingInfoResponse> call, Response<OnboardingInfoResponse> response) {
                OnboardingInfoResponse onBoardingInfoResponse = response.body();
                // Retrofit yields a null body when the HTTP code is not 2xx, so an HTTP 503 reply
                // takes the outer else branch.
                if (onBoardingInfoResponse != null) {
                    if (onBoardingInfoResponse.status.getCode() == 200) {
                        mainThread.post(() -> getOnBoardingInfoCallBack.onOnBoardingInfoLoaded(onBoardingInfoResponse));
                    } else {
                        mainThread.post(() -> getOnBoardingInfoCallBack.onDataNotAvailable());
                    }
                } else {
                    mainThread.post(() -> getOnBoardingInfoCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<OnboardingInfoResponse> call, Throwable t) {
                // Connection or parsing failures post the same onDataNotAvailable as a bad status
                // does.
                mainThread.post(() -> getOnBoardingInfoCallBack.onDataNotAvailable());
            }
        });
    }
}
