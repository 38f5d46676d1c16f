/*
 * Row holding a single tip string, null until set.
 */
package com.valderix.core.data.response.quiz;

public class QuizTipModel extends BaseQuizModel {

    private static final int type = 0x29F;

    public String tip;

    @Override
    public int getType() {
        return type;
    }

}
