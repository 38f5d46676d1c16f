/*
 * Question detail item that shares the story bean field with the related Q&A and video items,
 * differs only by its type code, and is filled after construction.
 */
package com.valderix.core.object.questionDetail;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public class QuestiondetailRelatedTipsAndQuizModel extends BaseQuestionDetailModel {
    public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;

    @Override
    public int getType() {
        return 916;
    }
}
