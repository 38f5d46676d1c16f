/*
 * Fetches one page of cash passbook data through the API service and reports the outcome to a
 * callback. getValderixCashTransactionResponse stores the parameters and callback in fields, then
 * hands this interactor to the executor. run reads those fields, enqueues the Retrofit call, and
 * posts the matching callback through mainThread. A missing body, a payload status other than 200
 * and a transport failure all end in onDataNotAvailable.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.GetValderixCashPassBookResponse;
import com.valderix.core.domain.GetValderixCashTransaction;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetValderixCashTransactionInterator extends BaseInteractor implements GetValderixCashTransaction {

    private GetValderixCashCallBackTransaction getValderixCashCallBackTransaction;

    private Map<String,String> map;

    public GetValderixCashTransactionInterator(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getValderixCashTransactionResponse(Map<String, String> map, GetValderixCashCallBackTransaction getValderixCashCallBackTransaction) {
        // The fields are assigned before executor.run because run reads them. They hold one
        // request at a time, so a newer call replaces what run will send and notify.
        this.map = map;
        this.getValderixCashCallBackTransaction = getValderixCashCallBackTransaction;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getValderixCashTransaction(map)
                .enqueue(new Callback<GetValderixCashPassBookResponse>() {
                    @Override
                    public void onResponse(Call<GetValderixCashPassBookResponse> call, Response<GetValderixCashPassBookResponse> response) {
                        final GetValderixCashPassBookResponse valderixCashPassBookResponse = response.body();
                        // Retrofit gives a null body for non-2xx HTTP responses, so this check
                        // covers both HTTP errors and a payload whose own status code is not 200.
                        if(valderixCashPassBookResponse == null || valderixCashPassBookResponse.status.getCode() != 200) {
                            mainThread.post(() -> getValderixCashCallBackTransaction.onDataNotAvailable());
                        } else {
                            mainThread.post(() -> getValderixCashCallBackTransaction.onValderixCashTransactionDataLoaded(valderixCashPassBookResponse));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetValderixCashPassBookResponse> call, Throwable t) {
                        mainThread.post(() -> getValderixCashCallBackTransaction.onDataNotAvailable());
                    }
                });
    }
}
