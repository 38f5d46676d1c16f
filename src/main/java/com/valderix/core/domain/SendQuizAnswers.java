/*
 * Submits quiz answers packed into a parameter map; the callback receives a QuizCompleteResponse
 * once they are sent, or a no-data signal with no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.QuizCompleteResponse;

import java.util.Map;

public interface SendQuizAnswers {
    void sendQuizResponse(Map<String, String> userParams, SendQuizResponseCallBack sendQuizResponseCallBack);

    interface SendQuizResponseCallBack {

        void onQuizResponseSend(QuizCompleteResponse quizCompleteResponse);

        void onDataNotAvailable();
    }
}
