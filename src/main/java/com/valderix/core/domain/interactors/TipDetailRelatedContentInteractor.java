/*
 * Fetches content related to a tip and reports it through the tip-detail callback on the main
 * thread. Run builds a one-entry request map from the tipCode field and enqueues the call. A 2xx
 * reply with body status 200 posts onTipLoaded, and any other reply or a transport error posts
 * onDataNotAvailable. The request inputs come from fields that run reads when it executes.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.TDPResponse;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.TipDetailRelatedContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.utils.ValderixLogger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TipDetailRelatedContentInteractor implements Interactor, TipDetailRelatedContent {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Typed as TipDetail's callback, so a listener for tip details also receives related content
     * through onTipLoaded.
     */
    private TipDetail.TipDetailCallBack tipDetailCallBack;
    /**
     * The only request input. Run sends it under the key code.
     */
    private String tipCode;

    public TipDetailRelatedContentInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {
        // A new map is built on each run, so nothing carries over between runs except the tipCode
        // value.
        Map<String, String> map = new ArrayMap<>();
        map.put("code", tipCode);
        Call<TDPResponse> tdpCall = apiService.getHealthStoryRelatedContent(map);
        tdpCall.enqueue(new Callback<TDPResponse>() {
            @Override
            public void onResponse(Call<TDPResponse> call, Response<TDPResponse> response) {
                // Only a 2xx reply reaches the body status check, and non-2xx replies report
                // onDataNotAvailable.
                if(response.isSuccessful()){
                    final TDPResponse tdpResponse = response.body();
                    // A body status of exactly 200 counts as loaded. For example, a status of 204
                    // reports onDataNotAvailable.
                    if(tdpResponse.getStatus().getCode() == 200){
                        mainThread.post(() -> tipDetailCallBack.onTipLoaded(tdpResponse));
                    } else {
                        mainThread.post(() -> tipDetailCallBack.onDataNotAvailable());
                    }
                } else {
                    mainThread.post(() -> tipDetailCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<TDPResponse> call, Throwable t) {
                // The failure is logged with a fixed tag and then reported the same way as a
                // rejected reply.
                ValderixLogger.d("onFailure");
                mainThread.post(() ->
                        tipDetailCallBack.onDataNotAvailable()
                );
            }
        });
    }
}
