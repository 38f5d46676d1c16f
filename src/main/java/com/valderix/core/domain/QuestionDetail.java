/*
 * Loads a question's detail from a single question code rather than a parameter map; the callback
 * receives a PublicConversationResponse or a failure message.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.PublicConversationResponse;

public interface QuestionDetail {
    void getQuestionDetail(final String questionCode, final QuestionDetailCallback detailCallback);

    interface QuestionDetailCallback {
        void onQuestionDetailLoaded(PublicConversationResponse questionDetailResponse);

        void onRequestFailed(String message);
    }
}
