/*
 * Fetches the story feed for a request map and passes it to a callback. getStoryFeedResponse keeps
 * the map and callback in fields and asks the executor to run this object; run enqueues the feed
 * request using the inherited apiService and posts either onStoryFeedDataLoaded or
 * onDataNotAvailable through mainThread.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.domain.GetStoryFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetStoryFeedInteractor extends BaseInteractor implements GetStoryFeed {

    private GetStoryFeedCallBack getStoryFeedCallBack;
    /**
     * Set by getStoryFeedResponse before the executor is asked to run; run sends whatever map is
     * stored at that moment.
     */
    private Map<String, String> map;

    public GetStoryFeedInteractor(ApiService apiService, Executor executor,
                                  MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getStoryFeedResponse(Map<String, String> map, GetStoryFeedCallBack getStoryFeedCallBack) {
        this.map = map;
        this.getStoryFeedCallBack = getStoryFeedCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getStoryFeed(map).enqueue(new Callback<GetStoryFeedResponse>() {
            @Override
            public void onResponse(Call<GetStoryFeedResponse> call, Response<GetStoryFeedResponse> response) {
                GetStoryFeedResponse getStoryFeedResponse = response.body();

                // Success requires a non-null body and embedded code 200; an HTTP error, which
                // leaves body null, or any other code gives onDataNotAvailable.
                if (getStoryFeedResponse != null&&getStoryFeedResponse.status.getCode()==200) {
                    mainThread.post(() -> {
                        getStoryFeedCallBack.onStoryFeedDataLoaded(getStoryFeedResponse);
                    });
                } else {
                    mainThread.post(() -> getStoryFeedCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetStoryFeedResponse> call, Throwable t) {
                mainThread.post(() -> getStoryFeedCallBack.onDataNotAvailable());
            }
        });
    }
}
