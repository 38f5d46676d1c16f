/*
 * Requests Valderix Cash information using the ApiService, Executor and MainThread inherited from
 * BaseInteractor, and reports the result to a GetValderixCashCallBack on the main thread. run
 * enqueues the request with the stored map. It posts onValderixCashDataLoaded for a body with
 * status 200, or onDataNotAvailable otherwise.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.GetValderixCashResponse;
import com.valderix.core.domain.GetValderixCashData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetValderixCashDataInteractor extends BaseInteractor implements GetValderixCashData {

    /**
     * Both fields start as null, and run and its handlers read them.
     */
    private Map<String, String> map;
    private GetValderixCashCallBack lybratecashDataCallBack;

    public GetValderixCashDataInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void run() {
        apiService.getValderixCashInfo(map).enqueue(new Callback<GetValderixCashResponse>() {
            @Override
            public void onResponse(Call<GetValderixCashResponse> call, Response<GetValderixCashResponse> response) {
                GetValderixCashResponse valderixCashResponse = response.body();
                // A null body, which Retrofit gives for non-2xx HTTP replies, and a status such as
                // 403 both take the else branch.
                if (valderixCashResponse != null && valderixCashResponse.status.getCode() == 200) {
                    mainThread.post(() -> lybratecashDataCallBack.onValderixCashDataLoaded(valderixCashResponse));
                } else {
                    mainThread.post(() -> lybratecashDataCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetValderixCashResponse> call, Throwable t) {
                mainThread.post(() -> lybratecashDataCallBack.onDataNotAvailable());
            }
        });

    }
}
