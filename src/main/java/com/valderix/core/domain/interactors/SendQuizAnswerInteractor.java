/*
 * Submits quiz answers as a parameter map and reports whether the server accepted them, on the
 * main thread. sendQuizResponse stores the map and callback in fields and schedules this object on
 * the executor. The executor runs run, which enqueues the Retrofit call. The response handler
 * posts onQuizResponseSend for an accepted reply, and onDataNotAvailable for a rejected reply or a
 * network failure. Each request overwrites the stored map and callback.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.QuizCompleteResponse;
import com.valderix.core.domain.SendQuizAnswers;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendQuizAnswerInteractor implements Interactor, SendQuizAnswers {

    // dependencies

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Overwritten by each request and read once per run to build the call.
     */
    private Map<String, String> map = new ArrayMap<>();

    /**
     * Every outcome is posted to this callback, so the request method must set it before run
     * executes.
     */
    private SendQuizResponseCallBack sendQuizResponseCallBack;

    public SendQuizAnswerInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void sendQuizResponse(Map<String, String> par, SendQuizResponseCallBack callBack) {
        //storing the parameters in a variable
        map = par;

        this.sendQuizResponseCallBack = callBack;

        // Because run only enqueues, the answers are sent asynchronously and results arrive
        // through the Retrofit callback.
        executor.run(this);
    }

    @Override
    public void run() {
        Call<QuizCompleteResponse> sendAnswersCall = apiService.sendQuizResponse(map);
        sendAnswersCall.enqueue(new Callback<QuizCompleteResponse>() {
            @Override
            public void onResponse(Call<QuizCompleteResponse> call, Response<QuizCompleteResponse> response) {
                final QuizCompleteResponse quizCompleteResponse = response.body();
                // Three conditions must all hold: an HTTP 2xx reply, a parsed body, and a body
                // status of 200. A 2xx reply whose body status is 500 still goes to
                // onDataNotAvailable.
                if (response.isSuccessful() && quizCompleteResponse != null
                        && quizCompleteResponse.status.getCode() == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            sendQuizResponseCallBack.onQuizResponseSend(quizCompleteResponse);
                        }
                    });
                } else {
                    // Rejected and empty replies share this single failure callback, and no reason
                    // is forwarded.
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            sendQuizResponseCallBack.onDataNotAvailable();
                        }
                    });
                }
            }


            @Override
            public void onFailure(Call<QuizCompleteResponse> call, Throwable t) {
                // A network or parsing error also maps to onDataNotAvailable, and the Throwable is
                // not forwarded.
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        sendQuizResponseCallBack.onDataNotAvailable();
                    }
                });
            }
        });
    }
}
