/*
 * Requests wallet summary data from apiService with a caller-supplied parameter map, and reports
 * the outcome to a GetWalletSummaryCallBack through mainThread. getWalletSummaryResponse stores
 * the map and the callback, then hands this object to executor. run() starts the asynchronous
 * Retrofit call, and its callback picks either the loaded path or the no-data path. The
 * apiService, executor and mainThread used here come from BaseInteractor through the super
 * constructor.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.WalletSummaryResponse;
import com.valderix.core.domain.GetWalletSummaryData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWalletSummaryDataInteractor extends BaseInteractor implements GetWalletSummaryData {
    /**
     * Read by run() rather than when stored, so a second getWalletSummaryResponse call before
     * run() executes replaces both the map and the callback.
     */
    private Map<String, String> map;
    private GetWalletSummaryCallBack getWalletSummaryCallBack;

    public GetWalletSummaryDataInteractor(ApiService apiService, Executor executor, MainThread
            mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getWalletSummaryResponse(Map<String, String> map, GetWalletSummaryCallBack getWalletSummaryCallBack) {
        this.map = map;
        this.getWalletSummaryCallBack = getWalletSummaryCallBack;
        // Both fields must be assigned before this line, because run() reads them when this object
        // is run.
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getWalletData(map).enqueue(new Callback<WalletSummaryResponse>() {
            @Override
            public void onResponse(Call<WalletSummaryResponse> call, Response<WalletSummaryResponse> response) {
                final WalletSummaryResponse walletSummaryResponse = response.body();
                if (walletSummaryResponse != null) {
                    // The check is on the status code inside the body, not the HTTP code: a body
                    // whose status code is 404 goes to onDataNotAvailable.
                    if (walletSummaryResponse.status.getCode() == 200) {
                        mainThread.post(() -> getWalletSummaryCallBack.onDataLoaded(walletSummaryResponse));
                    } else {
                        mainThread.post(() -> getWalletSummaryCallBack.onDataNotAvailable());
                    }
                } else {
                    // A null body, as Retrofit gives for a non-2xx HTTP reply, ends in the same
                    // onDataNotAvailable as a rejected status.
                    mainThread.post(() -> getWalletSummaryCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<WalletSummaryResponse> call, Throwable t) {
                // Network failures send no detail to the callback, because the Throwable is
                // dropped.
                mainThread.post(() -> getWalletSummaryCallBack.onDataNotAvailable());
            }
        });
    }
}
