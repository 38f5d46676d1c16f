/*
 * Runs an RBSS data request built from a caller's map and hands the outcome to an
 * RBSSDataCallBack, always posted through mainThread. getRBSSData stores the map and the callback
 * and queues this object on executor. run() then issues the asynchronous apiService.getRBSSData
 * call. A response counts as loaded only when its body exists and its status code is 200, and
 * every other outcome collapses into onDataNotAvailable without detail. Posting uses anonymous
 * Runnable classes where the other interactors use lambdas, and the behaviour is the same.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.RBSSResponse;
import com.valderix.core.domain.GetRBSSData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches RBSS data for getRBSSData and reports it to RBSSDataCallBack through mainThread.
 */
public class RBSSDataInteractor implements Interactor, GetRBSSData {

    /**
     * Held directly rather than inherited from BaseInteractor, and all three are fixed at
     * construction.
     */
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;

    /**
     * Empty until getRBSSData supplies the caller's map; run() sends whichever map was stored
     * last.
     */
    private Map<String, String> map = new ArrayMap<>();
    /**
     * Null until getRBSSData is called, and each posted Runnable dereferences it.
     */
    private RBSSDataCallBack rbssDataCallBack;

    public RBSSDataInteractor(ApiService apiService,
                                          Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getRBSSData(Map<String,String> map, final RBSSDataCallBack rbssDataCallBack) {
        this.map = map;
        this.rbssDataCallBack = rbssDataCallBack;
        // Queued only after both fields are set, since run() reads them when it executes.
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getRBSSData(map).enqueue(new Callback<RBSSResponse>() {
            @Override
            public void onResponse(Call<RBSSResponse> call, Response<RBSSResponse> response) {
                final RBSSResponse rbssResponse = response.body();
                if (rbssResponse != null) {
                    // Reads the status through the getStatus() accessor. A body whose status code
                    // is, for example, 503 goes to onDataNotAvailable.
                    if (rbssResponse.getStatus().getCode()==200) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                rbssDataCallBack.onRBSSDataLoaded(rbssResponse);
                            }
                        });
                    } else {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                rbssDataCallBack.onDataNotAvailable();
                            }
                        });
                    }
                } else {
                    // A null body lands here, for example from a non-2xx HTTP reply.
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            rbssDataCallBack.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<RBSSResponse> call, Throwable t) {
                // The Throwable is discarded, so callers cannot tell a network failure from a
                // rejected status.
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        rbssDataCallBack.onDataNotAvailable();
                    }
                });
            }
        });

    }
}
