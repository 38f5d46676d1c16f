/*
 * Declares the callbacks of a question-detail screen: a header, main question and answer models,
 * list items and suggested strips or answers, two kinds of progress bar, feedback, rating and
 * report dialogs keyed by answer id, a footer text, sharing through a chooser Intent, and
 * sponsored content. It also exposes the screen's extras Bundle and Context and sets a result.
 */
package com.valderix.core.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.questionDetail.BaseQuestionDetailModel;
import com.valderix.core.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.core.object.questionDetail.QuestionDetailHeader;
import com.valderix.core.object.questionDetail.QuestionDetailMainModel;
import com.valderix.core.object.questionDetail.QuestionDetailSuggestedModel;
import com.valderix.core.presenters.BaseView;

public interface QuestionDetailContract {

    interface View extends BaseView{
        void loadQuestionHeader(QuestionDetailHeader data,boolean shimmerRequired);
        Bundle getExtras();
        void addItem(BaseQuestionDetailModel data);
        void loadQuestionData(QuestionDetailMainModel data);
        void loadQuestionAnswer(QuestionDetailAnswerModel data);
        void removeAllItems();
        void createChooserForSharing(Intent intent);
        void setResult();
        Context getContext();

        void showProgressBar();
        void hideProgressBar();

        void showErrorMessage(String message);

        void showHorizontalProgressBar();
        void hideHorizontalProgressBar();


        /**
         * Takes the base model type, while the same-named method in SelfQuestionDetail.View takes
         * a QuestionDetailSwanStrip, so a class implementing both needs two overloads.
         */
        void addSuggestedStrip(BaseQuestionDetailModel data);

        /**
         * Unlike addItem, this places the suggested answer at a given list position.
         */
        void addSuggestedAnswer(QuestionDetailSuggestedModel data, int position);
        void showAppOpenInventory(SponsoredContent content);

        void showPositiveFeedbackDialog(String message, String answerId);

        void showNegativeFeedbackDialog(String answerId);

        void updateFooterText(String text);

        void showReportIssueDialog(String answerId);

        /**
         * Besides the answer id used by the other dialogs, the rating dialog also gets docName.
         */
        void showRateAnswerDialog(String answerId, String docName);
    }
}
