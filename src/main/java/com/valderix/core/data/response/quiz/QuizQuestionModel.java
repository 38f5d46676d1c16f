/*
 * Row holding the question text with its number and the total count, both 0 until assigned.
 */
package com.valderix.core.data.response.quiz;

public class QuizQuestionModel extends BaseQuizModel {

    private static final int type = 0x150;

    public String question;
    public int questionNumber;
    public int totalQuestions;

    @Override
    public int getType() {
        return type;
    }

}
