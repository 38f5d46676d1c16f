/*
 * Fetches membership subscription info with a caller-supplied parameter map and reports it to a
 * GeMembershipSubsInfoCallBack. geMembershipSubsInfoResponse stores the map and callback and hands
 * this object to the executor. run enqueues the Retrofit call and posts the outcome through
 * mainThread. A body with status code 200 reaches onMembershipSubsInfoDataLoaded. A null body,
 * another code, or a transport failure all reach onDataNotAvailable, so the caller gets no reason
 * for a failure.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.domain.GeMembershipSubsInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeMembershipSubsInfoInteractor implements Interactor, GeMembershipSubsInfo {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Empty until a request supplies its own map; the field then holds the caller's reference, not
     * a copy.
     */
    private Map<String, String> map = new ArrayMap<>();
    private GeMembershipSubsInfoCallBack geMembershipSubsInfoCallBack;

    public GeMembershipSubsInfoInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {
        Call<GeMembershipSubsInfoResponse> call = apiService.geMembershipSubsInfo(map);
        call.enqueue(new Callback<GeMembershipSubsInfoResponse>() {
            @Override
            public void onResponse(Call<GeMembershipSubsInfoResponse> call, final Response<GeMembershipSubsInfoResponse> response) {
                // Retrofit returns a null body for non-2xx HTTP replies or an empty body, and that
                // case takes the outer else branch.
                final GeMembershipSubsInfoResponse geMembershipSubsInfoResponse = response.body();
                if (geMembershipSubsInfoResponse != null) {
                    // Only code 200 inside the body counts as success. For example, a 200 HTTP
                    // reply whose body status is 404 is still reported as no data.
                    if (geMembershipSubsInfoResponse.status.getCode() == 200) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                geMembershipSubsInfoCallBack.onMembershipSubsInfoDataLoaded(geMembershipSubsInfoResponse);
                            }
                        });
                    } else {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                geMembershipSubsInfoCallBack.onDataNotAvailable();
                            }
                        });
                    }
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reaches the same callback as a non-200 code, so these two cases
                            // cannot be told apart by the caller.
                            geMembershipSubsInfoCallBack.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GeMembershipSubsInfoResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        geMembershipSubsInfoCallBack.onDataNotAvailable();
                    }
                });
            }
        });

    }

    @Override
    public void geMembershipSubsInfoResponse(Map<String, String> map, GeMembershipSubsInfoCallBack geMembershipSubsInfoCallBack) {
        // The map and callback are stored before executor.run(this) because run and the posted
        // Runnables read these fields.
        this.map = map;
        this.geMembershipSubsInfoCallBack = geMembershipSubsInfoCallBack;
        executor.run(this);
    }
}
