/*
 * Declares the callbacks of a question-detail screen for the user's own question: header, question
 * and short-answer models, suggested answers by position, a rejected model, a suggested strip,
 * error and progress display, and Intents started with a request code. It also exposes a Context.
 */
package com.valderix.core.contract;

import android.content.Context;
import android.content.Intent;
import com.valderix.core.object.questionDetail.QuestionDetailHeader;
import com.valderix.core.object.questionDetail.QuestionDetailMainModel;
import com.valderix.core.object.questionDetail.QuestionDetailRejectedModel;
import com.valderix.core.object.questionDetail.QuestionDetailShortAnswerModel;
import com.valderix.core.object.questionDetail.QuestionDetailSuggestedModel;
import com.valderix.core.object.questionDetail.QuestionDetailSwanStrip;
import com.valderix.core.presenters.BaseView;

public interface SelfQuestionDetail {

    interface View extends BaseView{
        /**
         * Has no shimmer flag, unlike loadQuestionHeader in QuestionDetailContract.View, so a
         * class implementing both needs two overloads.
         */
        void loadQuestionHeader(QuestionDetailHeader header);
        void loadQuestionData(QuestionDetailMainModel mainModel);
        /**
         * Takes a short-answer model, where QuestionDetailContract.View takes a
         * QuestionDetailAnswerModel.
         */
        void loadQuestionAnswer(QuestionDetailShortAnswerModel answerModel);
        void addSuggestedAnswer(QuestionDetailSuggestedModel model, int position);
        void addRejectedModel(QuestionDetailRejectedModel rejectedModel);
        void addSuggestedStrip(QuestionDetailSwanStrip strip);
        void showErrorMessage(String message);
        void moveToNextScreenForResult(Intent intent, int requestCode);
        void showHorizontalProgressBar();
        void hideHorizontalProgressBar();
        void showProgressBar();
        void hideProgressBar();

        Context getActivityContext();
    }
}
