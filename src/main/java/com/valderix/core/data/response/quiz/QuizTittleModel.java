/*
 * Row holding the tittle text with the question number and total, which default to 0.
 */
package com.valderix.core.data.response.quiz;

public class QuizTittleModel extends BaseQuizModel {

    private static final int type = 0x397;

    public int questionNumber;
    public int totalQuestions;

    public String tittle;

    @Override
    public int getType() {
        return type;
    }

}
