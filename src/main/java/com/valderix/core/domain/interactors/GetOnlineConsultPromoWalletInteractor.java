/*
 * Requests promo wallet data for an online consultation and reports the outcome to a
 * GetPromoWalletCallBack. getPromoWalletResponse first stores the request map and the callback in
 * fields, then passes this object to executor.run. run reads those fields, enqueues the Retrofit
 * call and posts exactly one result through mainThread: onDataLoaded on success,
 * onDataNotAvailable otherwise.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOnlineConsultPromoWalletInteractor extends BaseInteractor implements GetOnlineConsultPromoWallet {

    /**
     * The posted lambdas read this field when they execute, so a response reaches whichever
     * callback was stored most recently.
     */
    GetPromoWalletCallBack getPromoWalletResponseCallBack;
    Map<String, String> map;

    public GetOnlineConsultPromoWalletInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void run() {
        apiService.getOnlineConsultPromoWallet(map).enqueue(new Callback<ApplyPromoWalletResponse>() {
            @Override
            public void onResponse(Call<ApplyPromoWalletResponse> call, Response<ApplyPromoWalletResponse> response) {
                final ApplyPromoWalletResponse getPromoWalletBalanceResponse = response.body();
                // Retrofit leaves body() null for non-2xx HTTP replies, so this check sends both
                // HTTP errors and a body status other than 200 (for example 404 inside an HTTP 200
                // reply) to onDataNotAvailable.
                if (getPromoWalletBalanceResponse != null && getPromoWalletBalanceResponse.status.getCode() == 200) {
                    mainThread.post(() -> getPromoWalletResponseCallBack.onDataLoaded(getPromoWalletBalanceResponse));
                } else {
                    mainThread.post(() -> getPromoWalletResponseCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<ApplyPromoWalletResponse> call, Throwable t) {
                // Network or conversion failures carry no detail to the caller; the Throwable is
                // dropped and only onDataNotAvailable is reported.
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
