/*
 * Loads membership subscription information for a parameter map and reports it through a callback
 * that carries error text rather than a bare failure signal. getShieldSubsInfo stores the map and
 * callback and hands this object to the executor, which leads to run enqueuing the request. Each
 * outcome posts one of onDataReceived or onError via mainThread.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.domain.GetShieldSubsInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetShieldSubInfoInteractor implements Interactor, GetShieldSubsInfo {

    private final Executor executor;
    private final MainThread mainThread;
    private Map<String, String> map = new ArrayMap<>();
    private final ApiService apiService;
    private GetShieldSubsInfoCallback getShieldSubsInfoCallback;

    public GetShieldSubInfoInteractor(ApiService apiService, Executor executor, MainThread mainThread)
    {
        this.apiService=apiService;
        this.executor=executor;
        this.mainThread=mainThread;
    }
    @Override
    public void getShieldSubsInfo(Map<String, String> map, GetShieldSubsInfoCallback getShieldSubsInfoCallback) {
        this.map=map;
        this.getShieldSubsInfoCallback=getShieldSubsInfoCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getShieldSubInfo(this.map).enqueue(new Callback<GeMembershipSubsInfoResponse>() {
            @Override
            public void onResponse(Call<GeMembershipSubsInfoResponse> call, Response<GeMembershipSubsInfoResponse> response) {
                GeMembershipSubsInfoResponse subsBaseResult= response.body();
                // A null body, as Retrofit returns for a non-2xx HTTP reply, gets a fixed generic
                // message since there is no server status to quote.
                if(subsBaseResult!=null) {
                    // With a parsed body, code 200 delivers the whole response; any other code
                    // forwards the server's own status message to onError.
                    if (subsBaseResult.status.getCode() == 200) {
                        mainThread.post(() -> {
                            getShieldSubsInfoCallback.onDataReceived(subsBaseResult);
                        });
                    } else {
                        mainThread.post(() -> {
                            getShieldSubsInfoCallback.onError(subsBaseResult.status.getMessage());
                        });
                    }
                }else {
                    mainThread.post(() -> {
                        getShieldSubsInfoCallback.onError("Some thing went wrong!");
                    });
                }
            }

            @Override
            public void onFailure(Call<GeMembershipSubsInfoResponse> call, Throwable t) {
                // Transport-level failures pass the throwable's message through, so the text the
                // caller gets comes from the exception, not from the server.
                mainThread.post(() -> {
                    getShieldSubsInfoCallback.onError(t.getMessage());
                });
            }
        });
    }
}
