/*
 * Question detail item that wraps one Answer, set at construction and exposed read-only through a
 * getter.
 */
package com.valderix.core.object.questionDetail;

import com.valderix.im4a.object.Answer;

public class QuestionDetailAnswerModel extends BaseQuestionDetailModel {
    private Answer answer;

    @Override
    public int getType() {
        return 10003;
    }

    public QuestionDetailAnswerModel(Answer answer) {
        this.answer = answer;
    }

    public Answer getAnswer() {
        return answer;
    }
}
