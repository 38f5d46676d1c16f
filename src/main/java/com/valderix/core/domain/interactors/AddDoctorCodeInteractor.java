/*
 * Sends an add-doctor-code request through Retrofit and relays the outcome to an
 * AddDoctorCodeCallBack via MainThread. getAddDoctorCodeResponse saves the parameters and callback
 * on the instance, then passes the instance to the Executor; run enqueues the call. Success needs
 * a non-null body whose status code is 200; every other path calls onDataNotAvailable with no
 * detail.
 */
package com.valderix.core.domain.interactors;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDoctorCodeInteractor implements Interactor, AddDoctorCode {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * The lambdas posted from the Retrofit callbacks share this field and read it only when they
     * execute, so one instance serves one outstanding request at a time.
     */
    private AddDoctorCode.AddDoctorCodeCallBack _callback;
    private Map<String, String> _map = new ArrayMap<>();

    public AddDoctorCodeInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getAddDoctorCodeResponse(Map<String, String> listingParms, AddDoctorCodeCallBack addDoctorCodeCallBack) {
        this._map = listingParms;
        this._callback = addDoctorCodeCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.addDoctorCode(_map).enqueue(new Callback<AddDoctorCodeResponse>() {

            @Override
            public void onResponse(@NonNull Call<AddDoctorCodeResponse> call, @NonNull Response<AddDoctorCodeResponse> response) {
                // Retrofit leaves the body null for non-2xx HTTP replies, which sends them to the
                // outer else branch.
                AddDoctorCodeResponse addDoctorCodeResponse = response.body();
                if (addDoctorCodeResponse != null) {
                    int statuscode = addDoctorCodeResponse.status.getCode();
                    // For example, an HTTP 200 reply whose body reports code 401 still ends in
                    // onDataNotAvailable.
                    if (statuscode == 200) {//success Api completed
                        mainThread.post(() -> _callback.addDoctorCodeDataLoaded(addDoctorCodeResponse));
                    } else {
                        mainThread.post(() -> _callback.onDataNotAvailable());
                    }
                } else {
                    mainThread.post(() -> _callback.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddDoctorCodeResponse> call, @NonNull Throwable t) {
                // Transport or parsing failures arrive here and are reported in the same way as a
                // rejected response.
                mainThread.post(() -> _callback.onDataNotAvailable());
            }

        });
    }
}
