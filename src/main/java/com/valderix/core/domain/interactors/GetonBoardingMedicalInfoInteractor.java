/*
 * Fetches onboarding medical info from apiService using a caller's parameter map. It delivers
 * either the parsed response or a no-data signal to a GetOnBoardingMedicalInfoCallBack, and every
 * outcome is posted through mainThread. Unlike the interactors that extend BaseInteractor, it
 * holds its own apiService, executor and mainThread, all fixed at construction.
 * fetchOnBoardingMedicalInfo must come first, because it fills the map and callback fields that
 * run() reads.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.OnboardingMedicalInfoResponse;
import com.valderix.core.domain.GetOnBoardingMedicalInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetonBoardingMedicalInfoInteractor implements Interactor, GetOnBoardingMedicalInfo {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;

    /**
     * Null until fetchOnBoardingMedicalInfo runs, and every branch in run() dereferences it inside
     * a posted lambda.
     */
    private GetOnBoardingMedicalInfoCallBack getOnBoardingMedicalInfoCallBack;
    /**
     * Starts as an empty ArrayMap, and the first fetch call replaces it with the caller's own map
     * object instead of filling it.
     */
    private Map<String, String> map = new ArrayMap<>();

    public GetonBoardingMedicalInfoInteractor(ApiService apiService,
                              Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void fetchOnBoardingMedicalInfo(Map<String,String> map, final GetOnBoardingMedicalInfoCallBack getOnBoardingMedicalInfoCallBack) {
        this.map = map;
        this.getOnBoardingMedicalInfoCallBack = getOnBoardingMedicalInfoCallBack;
        // Scheduled only after both fields are set, since the run of this object reads them.
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getOnBoardingMedicalInfoResponse(map).enqueue(new Callback<OnboardingMedicalInfoResponse>() {
            @Override
            public void onResponse(Call<OnboardingMedicalInfoResponse> call, Response<OnboardingMedicalInfoResponse> response) {
                final OnboardingMedicalInfoResponse onBoardingMedicalInfoResponse = response.body();
                if (onBoardingMedicalInfoResponse != null) {
                    // Only status code 200 in the body counts as loaded. Any other code, for
                    // example 500, posts onDataNotAvailable with nothing about why.
                    if (onBoardingMedicalInfoResponse.status.getCode() == 200) {
                        mainThread.post(() -> getOnBoardingMedicalInfoCallBack.onOnBoardingMedicalInfoLoaded(onBoardingMedicalInfoResponse));
                    } else {
                        mainThread.post(() -> getOnBoardingMedicalInfoCallBack.onDataNotAvailable());
                    }
                } else {
                    // Reached when Retrofit gives no body, as it does for a non-successful HTTP
                    // reply.
                    mainThread.post(() -> getOnBoardingMedicalInfoCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<OnboardingMedicalInfoResponse> call, Throwable t) {
                // Transport failures are folded into the same no-data signal, and the Throwable is
                // not passed on.
                mainThread.post(() -> getOnBoardingMedicalInfoCallBack.onDataNotAvailable());
            }
        });
    }
}
