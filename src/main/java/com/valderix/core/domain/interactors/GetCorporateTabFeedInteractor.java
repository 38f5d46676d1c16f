/*
 * Loads the corporate tab feed through getCorporateTabFeed and reports either the parsed feed or
 * an error message with a code. getCorporateTabFeed stores the map and callback and passes this
 * interactor to the executor. run() then enqueues the Retrofit call. Unlike a bare no-data signal,
 * every error path here hands the callback a message and a numeric code, posted through
 * mainThread.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.StoryTabFeedResponse;
import com.valderix.core.domain.GetCorporateTabFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCorporateTabFeedInteractor implements Interactor, GetCorporateTabFeed {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetCorporateTabFeedCallback getTabFeedCallBack;
    /**
     * Has no default, so it stays null until getCorporateTabFeed assigns the caller's map.
     */
    private Map<String, String> map;

    public GetCorporateTabFeedInteractor(ApiService apiService, Executor executor,
                                         MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getCorporateTabFeed(Map<String, String> map, GetCorporateTabFeedCallback getTabFeedCallBack) {
        this.map = map;
        this.getTabFeedCallBack = getTabFeedCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getCorporateTabFeed(map).enqueue(
                new Callback<StoryTabFeedResponse>() {
                    @Override
                    public void onResponse(Call<StoryTabFeedResponse> call, Response<StoryTabFeedResponse> response) {
                        StoryTabFeedResponse storyTabFeedResponse = response.body();
                        // The first else belongs to the inner status check, and the second else to
                        // this null check. A body with status 401 yields onError with that
                        // status's message and 401. A null body, such as from HTTP 500, yields
                        // onError with the HTTP reason phrase and 500.
                        if (storyTabFeedResponse != null)
                            if (storyTabFeedResponse.status.getCode() == 200) {
                                mainThread.post(() -> getTabFeedCallBack.onDataLoaded(storyTabFeedResponse));
                            } else {
                                mainThread.post(() -> getTabFeedCallBack.onError(storyTabFeedResponse.status.getMessage(), storyTabFeedResponse.status.getCode()));
                            }
                        else
                            mainThread.post(() -> getTabFeedCallBack.onError(response.message(), response.code()));
                    }

                    @Override
                    public void onFailure(Call<StoryTabFeedResponse> call, Throwable t) {
                        // Code 0 marks a call that never got an HTTP response, which separates
                        // transport or parsing failures from HTTP and body status codes. The
                        // message is the throwable's own message.
                        mainThread.post(() -> getTabFeedCallBack.onError(t.getMessage(), 0));
                    }
                }
        );
    }
}
