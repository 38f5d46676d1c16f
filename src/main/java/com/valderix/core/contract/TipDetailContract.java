/*
 * Declares the callbacks of a tip-detail screen: header, main content, image and web content,
 * related quiz, suggested content, doctor details and list items; share widget and footer; survey,
 * thank, call, report, nux and image dialogs; bookmark state and thank and widget counts; progress
 * bars; and sponsored CTAs and content. It also exposes a Context and starts Intents for results
 * or sets a result.
 */
package com.valderix.core.contract;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.valderix.core.object.CTA;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.tipDetail.BaseTipDetailModel;
import com.valderix.core.object.tipDetail.TipDetailDoctorDetail;
import com.valderix.core.object.tipDetail.TipDetailHeader;
import com.valderix.core.object.tipDetail.TipDetailImageAndTextModel;
import com.valderix.core.object.tipDetail.TipDetailMainModel;
import com.valderix.core.object.tipDetail.TipDetailQuiz;
import com.valderix.core.object.tipDetail.TipDetailShareModel;
import com.valderix.core.object.tipDetail.TipDetailWebContent;
import com.valderix.core.presenters.BaseView;
import java.util.List;

public interface TipDetailContract {

    interface View extends BaseView {
        void loadTipDetailHeader(TipDetailHeader tipDetailHeader);
        /**
         * Overload that adds a thank count to the header; the one-argument form carries none.
         */
        void loadTipDetailHeader(TipDetailHeader tipDetailHeader, int thankCount);
        void loadTipDetailShareWidget(TipDetailShareModel tipDetailShareModel);
        /**
         * The footer is built from a list of ResolveInfo, Android's description of activities that
         * can handle an Intent, such as share targets.
         */
        void loadTipDetailShareFooter(List<ResolveInfo> resInfoList);
        void showSurveyCard();
        void loadTipImage(MediaSRO mediaSRO);
        void loadTipContentInWebView(TipDetailWebContent tipDetailWebContent);
        void loadTipContentInMainView(String tipContent, boolean isTipOfTheDay);
        void loadTipImageAndTextView(TipDetailImageAndTextModel tipDetailImageAndTextModel);
        void loadRelatedQuiz(TipDetailQuiz tipDetailQuiz);
        void loadSuggestedContent(BaseTipDetailModel baseTipDetailModel, int size);
        void loadDoctorDetails(TipDetailDoctorDetail tipDetailDoctorDetail);
        void loadMainContent(TipDetailMainModel tipDetailMainModel);
        void addItem(BaseTipDetailModel baseTipDetailModel);
        void showProgressBar();
        void hideProgressBar();
        void showHorizontalProgressBar();
        void hideHorizontalProgressBar();
        void moveToNextScreenForResult(Intent intent, int requestCode);
        Context getActivityContext();
        void showReportIssueDialog(String id);
        void showCallDialog();
        void showThankDialog(boolean isThanked, boolean isSelfTip);
        /**
         * Same signature as in QuestionDetailContract.View, so a class implementing both satisfies
         * both with one method.
         */
        void createChooserForSharing(Intent intent);
        void setResultForView(Intent intent);
        void removeAllItems();
        void hideShareFooter();
        void removeDoctorSpeciality();
        void updateShowWidgetCount(int count);
        void updateBookmarkStatus(boolean isAddedBookmark);
        /**
         * Takes the user type and the thank state rather than a number, unlike
         * updateShowWidgetCount, which gets the count itself.
         */
        void updateThankCount(String userType, boolean isThanked);
        void showTipDetailNux();
        void hideBookmarkAndReportMenu();
        void hideSurveyCard();
        void showSponsoredCtas(List<CTA> ctaList);
        void showAppOpenInventory(SponsoredContent content);
        void showImageDialog(String imageText, String ctaUrl);
    }
}
