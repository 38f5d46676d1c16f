/*
 * Loads the detail of a tip or story from a caller-supplied parameter map and reports the result
 * on the main thread. getTipDetail stores the map and callback and schedules this object on the
 * executor, which calls run. Run enqueues the request, and its handlers post onTipLoaded or
 * onDataNotAvailable through mainThread. Run depends on getTipDetail having set both fields first,
 * because the callback is dereferenced on every delivered outcome.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.TDPResponse;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.utils.ValderixLogger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TipDetailInteractor implements Interactor, TipDetail {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private TipDetailCallBack tipDetailCallBack;
    /**
     * Replaced by the caller's map in getTipDetail. The initial empty map is sent only if run
     * executes before any request.
     */
    private Map<String, String> map = new ArrayMap<>();

    public TipDetailInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {
        Call<TDPResponse> tdpCall = apiService.getHealthStory(map);
        tdpCall.enqueue(new Callback<TDPResponse>() {
            @Override
            public void onResponse(Call<TDPResponse> call, Response<TDPResponse> response) {
                // Only a 2xx response with a body reaches the status check. A body status of 200
                // means loaded; any other code, or a non-2xx reply, means onDataNotAvailable.
                if(response.isSuccessful()){
                    final TDPResponse tdpResponse = response.body();
                    // A 2xx reply with a null body falls through both branches, so no callback is
                    // posted for it.
                    if(tdpResponse != null) {
                        if(tdpResponse.getStatus().getCode() == 200){
                            mainThread.post(() -> tipDetailCallBack.onTipLoaded(tdpResponse));
                        } else {
                            mainThread.post(() -> tipDetailCallBack.onDataNotAvailable());
                        }
                    }
                } else {
                    mainThread.post(() -> tipDetailCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<TDPResponse> call, Throwable t) {
                // Failures are logged with a fixed tag, without the Throwable's details.
                ValderixLogger.d("onFailure");
                mainThread.post(() ->
                        tipDetailCallBack.onDataNotAvailable()
                );
            }
        });
    }

    @Override
    public void getTipDetail(Map<String, String> par, TipDetail.TipDetailCallBack tipDetailCallBack) {
        // Both fields are overwritten, so a second request before delivery redirects the earlier
        // results to the newer callback.
        this.map = par;
        this.tipDetailCallBack = tipDetailCallBack;
        // Run is scheduled only after both fields are set, which is the order it needs.
        executor.run(this);
    }
}
