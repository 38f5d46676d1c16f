/*
 * Removes a doctor by sending a caller-supplied parameter map to the remove-doctor endpoint and
 * reporting the result on the main thread. getRemoveDoctorResponse stores the map and callback in
 * fields and passes this object to the executor, which calls run. Run enqueues the Retrofit call,
 * and the response handler posts removeDoctorDataLoaded or onDataNotAvailable through mainThread.
 * The reply is parsed as AddDoctorCodeResponse, the same type an add-doctor reply would use. Both
 * fields are overwritten by each request, so overlapping requests share the latest callback.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveMyDoctorInteractor implements Interactor, RemoveMyDoctor {

    // dependencies

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Holds the caller's map by reference from the request method onward. Run reads it when the
     * call is built, not when the request is made.
     */
    private Map<String, String> map = new ArrayMap<>();

    /**
     * Must be set by the request method before any response arrives, because every branch below
     * dereferences it.
     */
    private RemoveDoctorCallBack removeDoctorCallBack;

    public RemoveMyDoctorInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getRemoveDoctorResponse(Map<String, String> par, RemoveDoctorCallBack callBack) {
        //storing the parameters in a variable
        map = par;

        this.removeDoctorCallBack = callBack;

        // The executor chooses the thread for run, and run only enqueues, so results still come
        // back through the Retrofit callback.
        executor.run(this);
    }

    @Override
    public void run() {
        Call<AddDoctorCodeResponse> removeDoctorCall = apiService.removeMyDoctor(map);
        removeDoctorCall.enqueue(new Callback<AddDoctorCodeResponse>() {
            @Override
            public void onResponse(Call<AddDoctorCodeResponse> call, Response<AddDoctorCodeResponse> response) {
                final AddDoctorCodeResponse doctorResponce = response.body();
                // A null body, such as from a non-2xx reply, skips the status check and reports
                // onDataNotAvailable.
                if (doctorResponce != null) {
                    // Only a body status of exactly 200 counts as removed. For example, a body
                    // status of 400 takes the else branch.
                    if (doctorResponce.status.getCode() == 200) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                removeDoctorCallBack.removeDoctorDataLoaded(doctorResponce);
                            }
                        });
                    } else {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                removeDoctorCallBack.onDataNotAvailable();
                            }
                        });
                    }
                } else {
                    // The null-body and non-200 paths produce the same callback, so the listener
                    // cannot tell them apart.
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            removeDoctorCallBack.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AddDoctorCodeResponse> call, Throwable t) {
                // Transport failures post the same onDataNotAvailable as a rejected reply, and the
                // Throwable is discarded.
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        removeDoctorCallBack.onDataNotAvailable();
                    }
                });
            }
        });
    }
}
