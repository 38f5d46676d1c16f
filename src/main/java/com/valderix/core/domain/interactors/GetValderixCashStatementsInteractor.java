/*
 * getValderixCashStatementsResponse records the query map and callback, then hands this object to
 * the inherited Executor, which calls run to enqueue the Retrofit request. The response handler
 * chooses between onDataLoaded and onDataNotAvailable based on the body and its status code.
 * onFailure covers transport and conversion errors.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.GetValderixCashStatementsResponse;
import com.valderix.core.domain.GetValderixCashStatements;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches Valderix Cash statements through BaseInteractor's services. Every outcome posts one
 * callback on the main thread.
 */
public class GetValderixCashStatementsInteractor extends BaseInteractor implements GetValderixCashStatements {
    /**
     * Null until the first getValderixCashStatementsResponse call. Each call overwrites it, so run
     * sends the most recently stored map.
     */
    private Map<String, String> map;
    private GetValderixCashStatementsCallBack getValderixCashStatementsCallBack;

    public GetValderixCashStatementsInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getValderixCashStatementsResponse(Map<String, String> map, GetValderixCashStatementsCallBack getValderixCashStatementsCallBack) {
        this.map = map;
        // Must be assigned before executor.run, because run and the posted lambdas read the
        // callback from this field.
        this.getValderixCashStatementsCallBack = getValderixCashStatementsCallBack;
        executor.run(this);
    }


    @Override
    public void run() {
        apiService.getValderixCashStatements(map).enqueue(new Callback<GetValderixCashStatementsResponse>() {
            @Override
            public void onResponse(Call<GetValderixCashStatementsResponse> call, Response<GetValderixCashStatementsResponse> response) {
                GetValderixCashStatementsResponse getValderixCashStatementsResponse = response.body();
                // Worked case: HTTP 200 with status 200 posts onDataLoaded. HTTP 200 with status
                // 500, or an HTTP 404 whose body is null, posts onDataNotAvailable.
                if (getValderixCashStatementsResponse != null && getValderixCashStatementsResponse.status.getCode() == 200) {
                    mainThread.post(() -> getValderixCashStatementsCallBack.onDataLoaded(getValderixCashStatementsResponse));
                } else {
                    mainThread.post(() -> getValderixCashStatementsCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetValderixCashStatementsResponse> call, Throwable t) {
                mainThread.post(() -> getValderixCashStatementsCallBack.onDataNotAvailable());
            }
        });
    }
}
