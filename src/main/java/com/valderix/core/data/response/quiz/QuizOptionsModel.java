/*
 * Quiz option row wrapping one options bean together with that option's selection state.
 */
package com.valderix.core.data.response.quiz;

import com.valderix.core.apiResponse.GetQuizResponse;

public class QuizOptionsModel extends BaseQuizModel {

    private static final int type = 0x187;

    public GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionsBean;
    /**
     * Starts as NOT_SELECTED; the other constants record a plain selection or whether the chosen
     * option was right or wrong.
     */
    public OptionSelected optionSelected = OptionSelected.NOT_SELECTED;

    @Override
    public int getType() {
        return type;
    }

    public enum OptionSelected {
        NOT_SELECTED, SELECTED, CORRECT_OPTION_SELECTED, INCORRECT_OPTION_SELECTED
    }

}
