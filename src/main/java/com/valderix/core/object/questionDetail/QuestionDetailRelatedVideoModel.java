/*
 * Question detail item with the same story bean field as the related Q&A item, set after
 * construction and told apart by its own type code.
 */
package com.valderix.core.object.questionDetail;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public class QuestionDetailRelatedVideoModel extends BaseQuestionDetailModel {
    public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;

    @Override
    public int getType() {
        return 257;
    }
}
