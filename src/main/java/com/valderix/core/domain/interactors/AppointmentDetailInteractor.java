/*
 * Loads appointment details through Retrofit and hands only the inner detail object to the
 * callback on MainThread. getAppointmentDetail stores the request map and callback, then gives the
 * instance to the Executor; run enqueues the call. HTTP success is checked before the body is
 * read, and every failure path calls onError with no arguments.
 */
package com.valderix.core.domain.interactors;

import androidx.annotation.NonNull;

import com.valderix.core.domain.AppointmentDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.object.AppointmentDetailResponse;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentDetailInteractor implements Interactor, AppointmentDetail {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private Map<String, String> requestParams;
    private AppointmentDetailCallback appointmentDetailCallback;

    public AppointmentDetailInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getAppointmentDetail(Map<String, String> requestParams, AppointmentDetailCallback callback) {
        this.requestParams = requestParams;
        this.appointmentDetailCallback = callback;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getAppointmentDetail(requestParams).enqueue(new Callback<AppointmentDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<AppointmentDetailResponse> call, @NonNull Response<AppointmentDetailResponse> response) {
                // Non-2xx HTTP replies skip the body entirely and go straight to onError.
                if (response.isSuccessful()) {
                    final AppointmentDetailResponse appointmentDetailResponse = response.body();
                    // Success needs both a body and an in-body code of 200; an HTTP 200 reply
                    // carrying code 500, for example, still yields onError.
                    if (appointmentDetailResponse != null && appointmentDetailResponse.getStatus().getCode() == 200) {
                        // The chain data.appointmentDetailSRO is read inside the lambda, so it is
                        // evaluated only when MainThread runs the lambda, not inside onResponse.
                        mainThread.post(() -> appointmentDetailCallback.onDataFetched(appointmentDetailResponse.data.appointmentDetailSRO));
                    } else {
                        mainThread.post(() -> appointmentDetailCallback.onError());
                    }
                } else {
                    mainThread.post(() -> appointmentDetailCallback.onError());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppointmentDetailResponse> call, @NonNull Throwable t) {
                // Network or conversion failures collapse into the same argument-free onError.
                mainThread.post(() -> appointmentDetailCallback.onError());
            }
        });
    }
}
