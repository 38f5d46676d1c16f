/*
 * Fetches the appointment-doctor list from the API through getOfflineAppointmentDoctor and reports
 * the outcome to a single callback. getAppointmentDoctorsData stores the query map and callback in
 * fields and hands this interactor to the executor. run() later reads those fields, enqueues the
 * Retrofit call, and posts one callback method through mainThread when the call completes. The
 * arguments are held in fields rather than captured per call, so a second request made before
 * run() reads them replaces the first.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.DoctorSearchResponse;
import com.valderix.core.domain.GetAppointmentDoctors;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAppointmentDoctorsInterator implements Interactor, GetAppointmentDoctors {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetAppointmentDoctorsCallBack getAppointmentDoctorsCallBack;
    /**
     * Starts as an empty map so run() has a non-null query before any caller supplies one. Each
     * request replaces the reference with the caller's own map instead of copying its entries.
     */
    private Map<String, String> map = new ArrayMap<>();

    public GetAppointmentDoctorsInterator(ApiService apiService, Executor executor,
                                          MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getAppointmentDoctorsData(
            Map<String, String> map,
            GetAppointmentDoctorsCallBack getAppointmentDoctorsCallBack) {
        this.map=map;
        this.getAppointmentDoctorsCallBack = getAppointmentDoctorsCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getOfflineAppointmentDoctor(map).enqueue(
                new Callback<DoctorSearchResponse>() {
                    @Override
                    public void onResponse(Call<DoctorSearchResponse> call, Response<DoctorSearchResponse> response) {
                        DoctorSearchResponse doctorSearchResponse = response.body();
                        // Retrofit gives a null body for non-2xx HTTP responses, so those fall
                        // into the else branch. So does a parsed body whose own status code is not
                        // 200; for example, HTTP 200 carrying status 404 still reports no data.
                        if (doctorSearchResponse != null && doctorSearchResponse.status.getCode() == 200) {
                                mainThread.post(() -> getAppointmentDoctorsCallBack.onAppointmentDoctorsDataLoaded(doctorSearchResponse));
                            } else {
                                mainThread.post(() -> getAppointmentDoctorsCallBack.onDataNotAvailable());
                            }
                    }

                    @Override
                    public void onFailure(Call<DoctorSearchResponse> call, Throwable t) {
                        // Transport or parsing failures produce the same onDataNotAvailable signal
                        // as a rejected response, so the callback cannot tell them apart.
                        mainThread.post(() -> getAppointmentDoctorsCallBack.onDataNotAvailable());
                    }
                }
        );
    }
}
