/*
 * Question detail item that holds styled question text and a plain additional string, both set at
 * construction.
 */
package com.valderix.core.object.questionDetail;

import android.text.SpannableString;

public class QuestionDetailMainModel extends BaseQuestionDetailModel {
    /**
     * A SpannableString keeps its styling spans for display.
     */
    public SpannableString questionText;
    public String additionalText;

    public QuestionDetailMainModel(SpannableString questionText, String additionalText) {
        this.questionText = questionText;
        this.additionalText = additionalText;
    }

    @Override
    public int getType() {
        return 10001;
    }


}
