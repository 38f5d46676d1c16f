/*
 * Loads one question's public conversation by its question code and reports it, or an error
 * message, to a QuestionDetailCallback on mainThread. getQuestionDetail stores the code and the
 * callback and passes this object to executor. run() then builds the request parameters itself
 * from the stored code. It checks HTTP success first and forwards a message on every failure path:
 * the server status message, the HTTP reason phrase, or the Throwable's message.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.PublicConversationResponse;
import com.valderix.core.domain.QuestionDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionDetailInteractor implements Interactor, QuestionDetail {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;

    /**
     * Read only in run(), where it becomes the messageCode parameter.
     */
    private String questionCode;
    private QuestionDetailCallback questionDetailCallback;

    public QuestionDetailInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getQuestionDetail(String questionCode, QuestionDetailCallback callback) {
        this.questionCode = questionCode;
        this.questionDetailCallback = callback;
        executor.run(this);
    }

    @Override
    public void run() {
        // Built fresh on each run, so nothing from an earlier request is carried over.
        final Map<String, String> params = new ArrayMap<>();
        // Fixed paging values mean the request always asks from start 0 with maxResults 10,
        // whatever the code.
        params.put("start", "0");
        params.put("maxResults", "10");
        params.put("messageCode", questionCode);

        apiService.getQuestionDetail(params).enqueue(new Callback<PublicConversationResponse>() {
            @Override
            public void onResponse(Call<PublicConversationResponse> call, Response<PublicConversationResponse> response) {
                // isSuccessful covers HTTP codes 200 to 299, and the body is read only in that
                // case.
                if (response.isSuccessful()) {
                    final PublicConversationResponse conversationResponse = response.body();
                    // A body status other than 200, for example 404, sends the server's own status
                    // message to onRequestFailed.
                    if (conversationResponse.getStatus().getCode() == 200) {
                        mainThread.post(() -> questionDetailCallback.onQuestionDetailLoaded(conversationResponse));
                    } else {
                        mainThread.post(() -> questionDetailCallback.onRequestFailed(conversationResponse.getStatus().getMessage()));
                    }
                } else {
                    // For a non-2xx reply, the HTTP reason phrase becomes the failure message.
                    final String message = response.message();
                    mainThread.post(() -> questionDetailCallback.onRequestFailed(message));
                }
            }

            @Override
            public void onFailure(Call<PublicConversationResponse> call, Throwable t) {
                // t.getMessage() may be null and is forwarded unchanged.
                mainThread.post(() -> questionDetailCallback.onRequestFailed(t.getMessage()));
            }
        });
    }
}
