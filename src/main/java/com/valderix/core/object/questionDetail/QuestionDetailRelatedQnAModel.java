/*
 * Question detail item that holds one search-response story bean. The video and tips-and-quiz
 * items use the same bean and differ only by type code.
 */
package com.valderix.core.object.questionDetail;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public class QuestionDetailRelatedQnAModel extends BaseQuestionDetailModel {
    public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;

    @Override
    public int getType() {
        return 480;
    }
}
