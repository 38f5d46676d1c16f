/*
 * Fetches the consult-doctor list from the API's getPrepaidDoctors endpoint and returns it as a
 * ConsultOnlineDoctorsResponse. getConsultDoctorsData saves the query map and callback, then
 * passes this interactor to the executor. run() enqueues the call, and its Retrofit callback posts
 * either onConsultDoctorsDataLoaded or onDataNotAvailable through mainThread. Because the request
 * state sits in fields, overlapping requests on one instance share whichever map and callback were
 * stored last.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.ConsultOnlineDoctorsResponse;
import com.valderix.core.domain.GetConsultDoctors;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetConsultDoctorsInteractor implements Interactor, GetConsultDoctors {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetConsultDoctorsCallBack getConsultDoctorsCallBack;
    /**
     * Defaults to an empty map, but getConsultDoctorsData swaps in the caller's map before run()
     * is scheduled.
     */
    private Map<String, String> map = new ArrayMap<>();

    public GetConsultDoctorsInteractor(ApiService apiService, Executor executor,
                                       MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getConsultDoctorsData(
            Map<String, String> map,
            GetConsultDoctorsCallBack getConsultDoctorsCallBack) {
        this.map=map;
        this.getConsultDoctorsCallBack = getConsultDoctorsCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getPrepaidDoctors(map).enqueue(
                new Callback<ConsultOnlineDoctorsResponse>() {
                    @Override
                    public void onResponse(Call<ConsultOnlineDoctorsResponse> call, Response<ConsultOnlineDoctorsResponse> response) {
                        ConsultOnlineDoctorsResponse consultOnlineDoctorsResponse = response.body();
                        // Only a present body with status code 200 is passed on; a null body from
                        // an HTTP error or any other body status ends as onDataNotAvailable.
                        if (consultOnlineDoctorsResponse != null && consultOnlineDoctorsResponse.status.getCode() == 200) {
                                mainThread.post(() -> getConsultDoctorsCallBack.onConsultDoctorsDataLoaded(consultOnlineDoctorsResponse));
                            } else {
                                mainThread.post(() -> getConsultDoctorsCallBack.onDataNotAvailable());
                            }
                    }

                    @Override
                    public void onFailure(Call<ConsultOnlineDoctorsResponse> call, Throwable t) {
                        // Failures before a response is parsed, such as no connection, give the
                        // callback no error details, only onDataNotAvailable.
                        mainThread.post(() -> getConsultDoctorsCallBack.onDataNotAvailable());
                    }
                }
        );
    }
}
