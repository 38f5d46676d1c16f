/*
 * Declares the callbacks of a quiz screen: question rows and tips added to a list, option
 * selection by position, next and submit button visibility, and two result screens. The plain
 * result gets the initial GetQuizResponse with correct and total counts; the assessment result
 * gets a title, the assessment data and a user profile bean.
 */
package com.valderix.core.contract;

import com.valderix.core.apiResponse.GetQuizResponse;
import com.valderix.core.apiResponse.QuizCompleteResponse;
import com.valderix.core.data.response.quiz.BaseQuizModel;
import com.valderix.core.data.response.quiz.QuizTipModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface QuizContract {

    interface View extends BaseView {

        void showProgressDialog();

        void hideProgressDialog();

        void addQuestionDataToList(ArrayList<BaseQuizModel> items);

        /**
         * notifyOptionSelection carries the new selected state, while deSelectOptionAtPosition
         * only clears one position.
         */
        void notifyOptionSelection(int position, boolean isSelected);

        void deSelectOptionAtPosition(int pos);

        /**
         * The Next button gets its label text along with its visibility.
         */
        void setNextButtonVisibility(boolean shouldVisible, String content);

        void showQuizResultScreen(GetQuizResponse quizInitialData, int correctCount, int totalQuestions);

        void setSubmitButtonVisibility(boolean shouldVisible);

        void showAssessmentTypeQuizResultScreen(String gameTitle, QuizCompleteResponse.AssessmentDTOBean assessmentDTO, GetQuizResponse.PhxMinUserProfileSROBean phxMinUserProfileSROBean);

        void addTipToList(QuizTipModel tipModel);

        void hideLoaderAndShowQuiz();

        void showAnswerToUser();
    }
}
