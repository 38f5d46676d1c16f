/*
 * Requests a wallet amount with a caller-supplied parameter map and reports it to a
 * GetAddWalletAmountCallback. getAddWalletAmountResponse stores the map and callback and hands
 * this object to the executor. run logs the prepared call, enqueues it through Retrofit and posts
 * the outcome through mainThread. A body with status code 200 reaches onDataLoaded; a null body,
 * another code, or a transport failure all reach onDataNotAvailable.
 */
package com.valderix.core.domain.interactors;

import android.util.Log;

import com.valderix.core.apiResponse.AddWalletAmountResponse;
import com.valderix.core.domain.GetAddWalletAmount;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAddWalletAmountInteractor implements Interactor, GetAddWalletAmount {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetAddWalletAmountCallback getAddWalletAmountCallback;
    /**
     * Unlike most of these interactors, the default here is a java.util.HashMap. It is replaced by
     * the caller's map reference on each request.
     */
    private Map<String, String> map=new HashMap<>();

    public GetAddWalletAmountInteractor(ApiService apiService, Executor executor,MainThread mainThread){
        this.apiService=apiService;
        this.executor=executor;
        this.mainThread=mainThread;
    }


    @Override
    public void getAddWalletAmountResponse(Map<String, String> map, GetAddWalletAmountCallback getAddWalletAmountCallback) {
        // Both fields must be set before executor.run(this), since run reads the map and the
        // posted Runnables read the callback.
        this.map=map;
        this.getAddWalletAmountCallback=getAddWalletAmountCallback;
        executor.run(this);

    }

    @Override
    public void run() {
        Call<AddWalletAmountResponse> call = apiService.getWalletAmount(map);
        // Writes the call's string form to the debug log on every run. This happens before enqueue
        // and does not change the request.
        Log.d("testcall",call.toString());

        call.enqueue(new Callback<AddWalletAmountResponse>() {
            @Override
            public void onResponse(Call<AddWalletAmountResponse> call, final Response<AddWalletAmountResponse> response) {
                final AddWalletAmountResponse addWalletAmountResponse = response.body();

                // The && keeps status from being read on a null body. Only code 200 is delivered
                // as data.
                if(addWalletAmountResponse != null && addWalletAmountResponse.status.getCode() == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getAddWalletAmountCallback.onDataLoaded(addWalletAmountResponse);

                        }
                    });
                }

                else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getAddWalletAmountCallback.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AddWalletAmountResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        getAddWalletAmountCallback.onDataNotAvailable();
                    }
                });

            }
        });

    }
}
