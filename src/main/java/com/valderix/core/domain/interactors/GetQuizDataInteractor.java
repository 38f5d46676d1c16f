/*
 * Loads quiz data for a request map and reports it to a callback. getQuizDataResponse records the
 * map and callback in fields and asks the executor to run this object; run enqueues the quiz
 * request and, when the reply or failure arrives, posts either onQuizDataLoaded or
 * onDataNotAvailable through mainThread. The fields are shared between the two steps, so a new
 * request replaces the values the pending run will use.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetQuizResponse;
import com.valderix.core.domain.GetQuizData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetQuizDataInteractor implements Interactor,
        GetQuizData {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Initialized empty so the field is non-null before the first getQuizDataResponse call.
     */
    private Map<String, String> map = new ArrayMap<>();
    private QuizDataCallBack quizDataCallBack;

    public GetQuizDataInteractor(ApiService apiService, Executor executor,
                                 MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getQuizDataResponse(Map<String, String> map, QuizDataCallBack quizDataCallBack) {
        this.map = map;
        this.quizDataCallBack = quizDataCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getQuiz(map).enqueue(new Callback<GetQuizResponse>() {

            @Override
            public void onResponse(Call<GetQuizResponse> call, Response<GetQuizResponse> response) {
                GetQuizResponse getQuizResponse = response.body();
                // The null check and the code check are split, but both failing paths post the
                // same onDataNotAvailable; only a body whose status code equals 200 reaches
                // onQuizDataLoaded.
                if (getQuizResponse != null) {
                    if (getQuizResponse.getStatus().getCode() == 200) {
                        mainThread.post(() -> quizDataCallBack.onQuizDataLoaded(getQuizResponse));
                    } else {
                        mainThread.post(() -> quizDataCallBack.onDataNotAvailable());
                    }
                } else {
                    mainThread.post(() -> quizDataCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetQuizResponse> call, Throwable t) {
                // Network errors and errors while processing the reply land here and are reported
                // like a bad status, so the caller cannot tell them apart.
                mainThread.post(() -> quizDataCallBack.onDataNotAvailable());
            }
        });
    }

}
