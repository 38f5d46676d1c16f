/*
 * Question detail item that exposes one Answer as a public field set by the constructor, unlike
 * the answer model's private field and getter.
 */
package com.valderix.core.object.questionDetail;

import com.valderix.im4a.object.Answer;

public class QuestionDetailShortAnswerModel extends BaseQuestionDetailModel {
    public Answer answer;

    @Override
    public int getType() {
        return 10012;
    }

    public QuestionDetailShortAnswerModel(Answer answer) {
        this.answer = answer;
    }
}
