/*
 * Toggles a bookmark on a story through the saveHealthfeed endpoint. bookmarkFeed keeps the story
 * code, type, enable flag and callback in fields and hands the instance to the Executor. run then
 * builds the request map from those fields and enqueues it. Each outcome reaches the callback
 * through MainThread as onSuccess or onActionFailed, and onActionFailed carries no reason.
 */
package com.valderix.core.domain.interactors;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkFeedInteractor implements BookmarkFeed, Interactor {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private BookMarkFeedCallBack bookMarkFeedCallBack;
    /**
     * bookmarkFeed fills these fields and run reads them, so a second bookmarkFeed call replaces
     * them for any run that has not yet built its map.
     */
    private String code, storyType;
    private boolean enable;

    public BookmarkFeedInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void bookmarkFeed(final String storyId, final String storyType, boolean enable, final BookMarkFeedCallBack bookMarkFeedCallBack) {
        this.code = storyId;
        this.storyType = storyType;
        this.enable = enable;
        this.bookMarkFeedCallBack = bookMarkFeedCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        // The map is built fresh on each run, so it reflects the field values at the moment run
        // executes.
        Map<String, String> map = new ArrayMap<>();
        map.put("storyCode", code);
        // The boolean is sent as the string true or false.
        map.put("enable", String.valueOf(enable));
        map.put("storyType", storyType);
        apiService.saveHealthfeed(map).enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(@NonNull Call<SubmitIssueResponse> call, @NonNull Response<SubmitIssueResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A reply that succeeds at the HTTP level still counts as failure unless its
                    // body status code is exactly 200; a code of 201, for example, calls
                    // onActionFailed.
                    if (response.body().getStatus().getCode() != 200) {
                        mainThread.post(() -> bookMarkFeedCallBack.onActionFailed());
                    } else {
                        mainThread.post(() -> bookMarkFeedCallBack.onSuccess());
                    }
                } else {
                    mainThread.post(() -> bookMarkFeedCallBack.onActionFailed());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubmitIssueResponse> call, @NonNull Throwable t) {
                mainThread.post(() -> bookMarkFeedCallBack.onActionFailed());
            }
        });
    }
}
