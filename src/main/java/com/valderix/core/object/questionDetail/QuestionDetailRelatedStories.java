/*
 * Question detail item that holds one HealthFeed, assigned after construction.
 */
package com.valderix.core.object.questionDetail;

import com.valderix.core.object.HealthFeed;

public class QuestionDetailRelatedStories extends BaseQuestionDetailModel {
    public HealthFeed healthFeed;

    @Override
    public int getType() {
        return 10004;
    }
}
