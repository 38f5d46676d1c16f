/*
 * Fetches an order code for the given request parameters and hands the result to a
 * GetOrderCodeCallBack. getOrderCode stores the map and callback, then passes this object to
 * executor.run. run enqueues the request, and each outcome is posted through mainThread as either
 * onDataLoaded or onDataNotAvailable.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.GetOrderCodeResponse;
import com.valderix.core.domain.GetOrderCode;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOrderCodeInteractor extends BaseInteractor implements GetOrderCode {

    Map<String, String> map;
    GetOrderCodeCallBack getOrderCodeCallBack;

    public GetOrderCodeInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getOrderCode(Map<String, String> map, GetOrderCodeCallBack getOrderCodeCallBack) {
        // Both fields must be assigned before executor.run, because run reads them rather than
        // taking parameters.
        this.map = map;
        this.getOrderCodeCallBack = getOrderCodeCallBack;

        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getOrderCode(map).enqueue(new Callback<GetOrderCodeResponse>() {
            @Override
            public void onResponse(Call<GetOrderCodeResponse> call, Response<GetOrderCodeResponse> response) {
                final GetOrderCodeResponse getOrderCodeResponse = response.body();
                // A null body (which Retrofit gives for non-2xx HTTP replies) and any body status
                // code other than 200 both count as no data.
                if (getOrderCodeResponse != null && getOrderCodeResponse.status.getCode() == 200) {
                    mainThread.post(() -> getOrderCodeCallBack.onDataLoaded(getOrderCodeResponse));
                } else {
                    mainThread.post(() -> getOrderCodeCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetOrderCodeResponse> call, Throwable t) {
                // Transport failures are reported the same way as a rejected response, so callers
                // cannot tell the two apart.
                mainThread.post(() -> getOrderCodeCallBack.onDataNotAvailable());
            }
        });

    }
}
