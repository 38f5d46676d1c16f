/*
 * Retrieves doctor data from the getMyDoctors endpoint, whose reply is parsed as an
 * AddDoctorCodeResponse, and passes it to a GetDoctorsCallBack on the main thread.
 * getDoctorsResponse stores the map and callback, then submits this object to the Executor. run
 * enqueues the request and posts one callback for each outcome.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMyDoctorsInteractor implements Interactor, GetMyDoctors {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Overwritten on each request, so run sends whatever map is stored at the moment it executes.
     */
    private Map<String, String> map = new ArrayMap<>();
    private GetDoctorsCallBack getDoctorsCallBack;

    public GetMyDoctorsInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getDoctorsResponse(Map<String, String> map, GetDoctorsCallBack getDoctorsCallBack) {
        this.map = map;
        this.getDoctorsCallBack = getDoctorsCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getMyDoctors(map).enqueue(new Callback<AddDoctorCodeResponse>() {
            @Override
            public void onResponse(Call<AddDoctorCodeResponse> call, Response<AddDoctorCodeResponse> response) {

                AddDoctorCodeResponse addDoctorCodeResponse = response.body();
                // Three outcomes share one failure path: a null body (for example, an HTTP 500
                // reply), a status code other than 200, and onFailure below.
                if (addDoctorCodeResponse != null) {
                    if (addDoctorCodeResponse.status.getCode() == 200) {

                        // The lambda reads the callback field when it runs on the main thread, not
                        // at the moment it is posted.
                        mainThread.post(() -> getDoctorsCallBack.getDoctorsDataLoaded(addDoctorCodeResponse));

                    } else {
                        mainThread.post(() -> getDoctorsCallBack.onDataNotAvailable());
                    }
                } else {
                    mainThread.post(() -> getDoctorsCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<AddDoctorCodeResponse> call, Throwable t) {
                mainThread.post(() -> getDoctorsCallBack.onDataNotAvailable());
            }
        });
    }
}
