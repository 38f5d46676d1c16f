/*
 * Sends a thank action for a story and reports only failures, on the main thread. thankFeed stores
 * the code, source, story type and callback in fields and schedules this object on the executor.
 * Run copies those fields into a new request map and enqueues the call. A successful reply posts
 * nothing, while a non-2xx reply or a transport error posts onActionFailed.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThankFeedInteractor implements Interactor, ThankFeed {

    // dependencies

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Request inputs set by thankFeed and read by run, so a later thankFeed call before run
     * replaces them.
     */
    private String code;
    private String source;
    private String storyType;
    private ThankFeedCallBack feedActionCallBack;

    public ThankFeedInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void thankFeed(String code, String source, String storyType, ThankFeedCallBack callBack) {
        this.code = code;
        this.source = source;
        this.storyType = storyType;
        this.feedActionCallBack = callBack;
        executor.run(this);
    }

    @Override
    public void run() {
        // The field names differ from the wire keys: storyType is sent as healthStorytype and
        // source as tSource.
        Map<String, String> actionMap = new ArrayMap<>();
        actionMap.put("code", code);
        actionMap.put("healthStorytype", storyType);
        actionMap.put("tSource", source);
        // The reply is typed as a plain String, and its content is never read.
        Call<String> feedActionCall = apiService.hitThankApi(actionMap);
        feedActionCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only the HTTP status matters. For example, a 2xx reply produces no callback at
                // all, and a 500 produces onActionFailed.
                if (!response.isSuccessful())
                    mainThread.post(() -> feedActionCallBack.onActionFailed());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures take the same path as a non-2xx reply.
                mainThread.post(() ->
                        feedActionCallBack.onActionFailed()
                );
            }
        });
    }
}
