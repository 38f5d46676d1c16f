/*
 * Fetches about data over Retrofit and reports the outcome to an AboutDataCallBack through
 * MainThread. getAboutResponse stores the parameter map and callback in fields, then hands this
 * object to the Executor, whose call to run enqueues the asynchronous request. Every outcome,
 * success or failure, is wrapped in mainThread.post before it reaches the callback.
 */
package com.valderix.core.domain.interactors;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.AboutResponse;
import com.valderix.core.domain.GetAboutData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutDataInteractor implements Interactor, GetAboutData {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * The posted lambdas read this field when they execute, not when they are created. A later
     * getAboutResponse call on the same instance therefore redirects any results still pending.
     */
    private GetAboutData.AboutDataCallBack _callBack;
    private Map<String, String> _map = new ArrayMap<>();

    public AboutDataInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getAboutResponse(Map<String, String> listingParms, GetAboutData.AboutDataCallBack getAboutDataCallBack) {
        // Both fields are set before executor.run, so run sees this request's map and callback.
        this._map = listingParms;
        this._callBack = getAboutDataCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getAboutSearchResponse(_map).enqueue(new Callback<AboutResponse>() {

            @Override
            public void onResponse(@NonNull Call<AboutResponse> call, @NonNull Response<AboutResponse> response) {

                final AboutResponse aboutResponse = response.body();
                if (aboutResponse != null) {
                    final int statuscode = aboutResponse.status.getCode();
                    // When a body is present, only an in-body status code of 200 counts as
                    // success; any other code, for example 404, goes to onDataNotAvailable.
                    if (statuscode == 200) {//success Api completed
                        mainThread.post(() -> _callBack.onAboutDataLoaded(aboutResponse));
                    } else {
                        mainThread.post(() -> _callBack.onDataNotAvailable());
                    }
                } else {
                    // A null body, which Retrofit returns for non-2xx HTTP responses, also ends in
                    // onDataNotAvailable.
                    mainThread.post(() -> _callBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AboutResponse> call, @NonNull Throwable t) {
                mainThread.post(() -> _callBack.onDataNotAvailable());
            }

        });
    }
}
