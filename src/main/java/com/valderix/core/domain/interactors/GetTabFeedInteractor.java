/*
 * Loads the story tab feed for a request map and delivers it to a callback. getTabFeedResponse
 * records the map and callback and asks the executor to run this object; run enqueues getTabFeed
 * on the inherited apiService and posts either onDataLoaded or onDataNotAvailable through
 * mainThread.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.StoryTabFeedResponse;
import com.valderix.core.domain.GetTabFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTabFeedInteractor extends BaseInteractor implements GetTabFeed {

    private GetTabFeed.GetTabFeedCallBack getTabFeedCallBack;
    /**
     * Replaced on every request; run reads it when building the call.
     */
    private Map<String, String> map;

    public GetTabFeedInteractor(ApiService apiService, Executor executor,
                                MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getTabFeedResponse(Map<String, String> map, GetTabFeedCallBack getTabFeedCallBack) {
        this.map = map;
        this.getTabFeedCallBack = getTabFeedCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getTabFeed(map).enqueue(new Callback<StoryTabFeedResponse>() {
            @Override
            public void onResponse(Call<StoryTabFeedResponse> call, Response<StoryTabFeedResponse> response) {
                StoryTabFeedResponse getTabFeedResponse = response.body();

                // Success needs a non-null body and an embedded code of 200; a null body from an
                // HTTP error or any other code falls through to onDataNotAvailable.
                if (getTabFeedResponse != null&&getTabFeedResponse.status.getCode()==200) {
                    mainThread.post(() -> {
                        getTabFeedCallBack.onDataLoaded(getTabFeedResponse);
                    });
                } else {
                    mainThread.post(() -> getTabFeedCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<StoryTabFeedResponse> call, Throwable t) {
                mainThread.post(() -> getTabFeedCallBack.onDataNotAvailable());
            }
        });
    }
}
