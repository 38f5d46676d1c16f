/*
 * Shows the quiz title with a question counter, such as "2 of 5" for question 2 of 5; a null model
 * changes nothing in the row.
 */
package com.valderix.core.ui.viewHolders.quiz;

import android.text.TextUtils;

import com.valderix.core.data.response.quiz.BaseQuizModel;
import com.valderix.core.data.response.quiz.QuizTittleModel;
import com.valderix.phoenix.databinding.RowQuizTittleBinding;

public class QuizTittleHolder extends BaseQuizHolder {

    public RowQuizTittleBinding binding;


    public QuizTittleHolder(RowQuizTittleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void loadDataIntoUi(BaseQuizModel model) {
        QuizTittleModel quizTittleModel = (QuizTittleModel) model;
        if (quizTittleModel != null) {
            // An empty title clears whatever text the view already had, including a recycled row's
            // title.
            if(!TextUtils.isEmpty(quizTittleModel.tittle)) {
                binding.txtVwTitle.setText(quizTittleModel.tittle);
            } else {
                binding.txtVwTitle.setText("");
            }
            // Unlike the title, the counter is written on every non-null bind with no empty check.
            binding.txtVwQuestionNumber.setText(String.format("%s of %s",quizTittleModel.questionNumber,quizTittleModel.totalQuestions));
        }
    }
}
