/*
 * Fetches wallet balance statements for a request map and returns them to a callback.
 * getWalletBalanceStatementsResponse saves the map and callback, then asks the executor to run
 * this object; run enqueues the statements request through the inherited apiService and posts
 * either onDataLoaded or onDataNotAvailable via mainThread.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.GetValderixCashStatementsResponse;
import com.valderix.core.domain.GetWalletBalanceStatements;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWalletBalanceStatementsInteractor extends BaseInteractor implements GetWalletBalanceStatements {
    /**
     * Package-private and reassigned on each request; run reads the map when it builds the call
     * and the callback when the reply arrives.
     */
    GetWalletBalanceStatementsCallBack getWalletBalanceStatementsCallBack;
    Map<String, String> map;

    public GetWalletBalanceStatementsInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getWalletBalanceStatementsResponse(Map<String, String> map, GetWalletBalanceStatementsCallBack getWalletBalanceStatementsCallBack) {
        this.map = map;
        this.getWalletBalanceStatementsCallBack = getWalletBalanceStatementsCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getWalletBalanceStatements(map).enqueue(new Callback<GetValderixCashStatementsResponse>() {
            @Override
            public void onResponse(Call<GetValderixCashStatementsResponse> call, Response<GetValderixCashStatementsResponse> response) {
                GetValderixCashStatementsResponse getWalletBalanceStatementsResponse = response.body();

                // A statement list is delivered only for a non-null body carrying code 200; a null
                // body from a non-2xx reply or any other code yields onDataNotAvailable.
                if (getWalletBalanceStatementsResponse != null&&getWalletBalanceStatementsResponse.status.getCode()==200) {
                    mainThread.post(() -> {
                        getWalletBalanceStatementsCallBack.onDataLoaded(getWalletBalanceStatementsResponse);
                    });
                } else {
                    mainThread.post(() -> getWalletBalanceStatementsCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetValderixCashStatementsResponse> call, Throwable t) {
                // Transport failures are reported the same way as a bad status, so callers get no
                // error detail.
                mainThread.post(() -> getWalletBalanceStatementsCallBack.onDataNotAvailable());
            }
        });
    }
}
