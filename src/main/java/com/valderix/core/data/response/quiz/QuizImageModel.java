/*
 * Row holding one image path, null until set.
 */
package com.valderix.core.data.response.quiz;

public class QuizImageModel extends BaseQuizModel {

    private static final int type = 0x62;

    public String imagePath;

    @Override
    public int getType() {
        return type;
    }

}
