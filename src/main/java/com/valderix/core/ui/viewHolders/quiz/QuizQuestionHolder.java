/*
 * Shows a quiz question and its progress line; a null model leaves the row's existing text
 * untouched.
 */
package com.valderix.core.ui.viewHolders.quiz;

import com.valderix.core.data.response.quiz.BaseQuizModel;
import com.valderix.core.data.response.quiz.QuizQuestionModel;
import com.valderix.phoenix.databinding.RowQuizQuestionBinding;

public class QuizQuestionHolder extends BaseQuizHolder {

    public RowQuizQuestionBinding binding;

    public QuizQuestionHolder(RowQuizQuestionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void loadDataIntoUi(BaseQuizModel model) {
        QuizQuestionModel quizQuestionModel = (QuizQuestionModel) model;
        if (quizQuestionModel == null) {
            return;
        }
        // Question 3 of 10 is shown as "3 of 10"; %s accepts whatever types the two fields have.
        binding.txtVwQuestionNumber.setText(String.format("%s of %s",
                quizQuestionModel.questionNumber,
                quizQuestionModel.totalQuestions));
        binding.txtVwQuestion.setText(quizQuestionModel.question);
    }
}
