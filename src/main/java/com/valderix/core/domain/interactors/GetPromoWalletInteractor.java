/*
 * Requests promo wallet data for a parameter map and delivers the result to a callback.
 * getPromoWalletResponse saves the map and callback, then passes this object to the executor; run
 * sends the request asynchronously through the inherited apiService and posts one outcome through
 * mainThread. Both fields are rewritten on every request, so a later request replaces what run
 * will read.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.domain.GetPromoWallet;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPromoWalletInteractor extends BaseInteractor implements GetPromoWallet {
    GetPromoWalletCallBack getPromoWalletResponseCallBack;
    Map<String, String> map;

    public GetPromoWalletInteractor(ApiService apiService, Executor executor,
                                    MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void run() {
        apiService.getPromoWalletResponse(map).enqueue(new Callback<ApplyPromoWalletResponse>() {
            @Override
            public void onResponse(Call<ApplyPromoWalletResponse> call, Response<ApplyPromoWalletResponse> response) {
                ApplyPromoWalletResponse getPromoWalletResponse = response.body();

                // Only a non-null body whose embedded status code is 200 counts as loaded; an HTTP
                // error yields a null body and falls to onDataNotAvailable, as does a body with,
                // say, code 500.
                if (getPromoWalletResponse != null && getPromoWalletResponse.status.getCode() == 200) {
                    mainThread.post(() -> {
                        getPromoWalletResponseCallBack.onDataLoaded(getPromoWalletResponse);
                    });
                } else {
                    mainThread.post(() -> getPromoWalletResponseCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<ApplyPromoWalletResponse> call, Throwable t) {
                mainThread.post(() -> getPromoWalletResponseCallBack.onDataNotAvailable());
            }
        });
    }

    @Override
    public void getPromoWalletResponse(Map<String, String> map, GetPromoWalletCallBack getPromoWalletResponseCallBack) {
        this.getPromoWalletResponseCallBack = getPromoWalletResponseCallBack;
        this.map = map;
        executor.run(this);
    }
}
