/*
 * Puts a quiz tip's text into its row; a null model leaves any earlier text in place, which a
 * recycled row may still be showing.
 */
package com.valderix.core.ui.viewHolders.quiz;

import com.valderix.core.data.response.quiz.BaseQuizModel;
import com.valderix.core.data.response.quiz.QuizTipModel;
import com.valderix.phoenix.databinding.RowQuizTipBinding;

public class QuizTipHolder extends BaseQuizHolder {

    public RowQuizTipBinding binding;

    public QuizTipHolder(RowQuizTipBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void loadDataIntoUi(BaseQuizModel model) {
        QuizTipModel quizTipModel = (QuizTipModel) model;
        if (quizTipModel != null) {
            binding.txtTip.setText(quizTipModel.tip);
        }
    }
}
