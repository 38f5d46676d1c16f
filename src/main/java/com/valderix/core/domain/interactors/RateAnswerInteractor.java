/*
 * Submits a rating for an answer identified by its message code, and reports only failure, to a
 * ThankFeed.ThankFeedCallBack through mainThread. rateAnswer stores the code, the rating and the
 * callback and queues this object on executor. run() builds the parameter map from those fields
 * and enqueues apiService.rateAnswer. A successful submission posts nothing to the callback.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.domain.RateAnswer;
import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateAnswerInteractor implements Interactor, RateAnswer {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;

    /**
     * Both are sent unchanged: code as messageCode and rating as rating.
     */
    private String code, rating;
    private ThankFeed.ThankFeedCallBack feedActionCallBack;

    public RateAnswerInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void rateAnswer(String code, String rating, ThankFeed.ThankFeedCallBack callBack) {
        this.code = code;
        this.rating = rating;
        this.feedActionCallBack = callBack;
        executor.run(this);
    }

    @Override
    public void run() {
        // A fresh map is built on each run, so earlier values never reach a later request.
        final Map<String, String> params = new ArrayMap<>();
        params.put("messageCode", code);
        params.put("rating", rating);

        apiService.rateAnswer(params).enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {

                // The order of checks matters, because body() is tested for null before its status
                // is read. A non-2xx HTTP reply, a missing body, or a body status other than 200
                // (for example 400) each trigger onActionFailed.
                if(!response.isSuccessful() || response.body() == null || response.body().getStatus().getCode()!=200)
                    mainThread.post(() -> feedActionCallBack.onActionFailed());
            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
                // Transport failures take the same failure path, with the Throwable dropped.
                mainThread.post(() -> feedActionCallBack.onActionFailed());
            }
        });
    }
}
