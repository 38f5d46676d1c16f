/*
 * Question detail header item that holds a name string, given at construction, under a fixed type
 * code.
 */
package com.valderix.core.object.questionDetail;

public class QuestionDetailHeader extends BaseQuestionDetailModel {

    public String name;


    @Override
    public int getType() {
        return 10002;
    }

    public QuestionDetailHeader(String name) {
        this.name = name;
    }

}
