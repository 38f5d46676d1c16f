/*
 * Declares a request taking string parameters; its callback receives a GetQuizResponse through
 * onQuizDataLoaded, or onDataNotAvailable, which passes no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetQuizResponse;

import java.util.Map;

public interface GetQuizData {

    public interface QuizDataCallBack {

        public void onQuizDataLoaded(GetQuizResponse quizDataResponse);

        public void onDataNotAvailable();

    }

    public void getQuizDataResponse(Map<String, String> parameters,
            QuizDataCallBack callBack);
}
