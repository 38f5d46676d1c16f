/*
 * Question detail item that carries one reply string, null until assigned, under a fixed type
 * code.
 */
package com.valderix.core.object.questionDetail;

public class QuestionDetailRejectedModel extends BaseQuestionDetailModel {
    public String valderixReply;

    @Override
    public int getType() {
        return 10013;
    }
}
