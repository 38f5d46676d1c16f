/*
 * Declares the callbacks an onboarding screen must answer: progress-dialog and splash display, one
 * show method per step (basic info, height and weight, lifestyle, medical condition, location,
 * finish), a start and finish of the flow, and a handoff of the medical-condition response. Each
 * step method receives the OnboardingInfoResponse.TabListBean for its tab; the height-and-weight
 * step also gets one feedback card, the lifestyle step a list of them plus two texts.
 */
package com.valderix.core.contract;

import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.apiResponse.OnboardingMedicalInfoResponse;
import com.valderix.core.presenters.BaseView;
import java.util.List;

public interface OnBoardingContract {

    interface View extends BaseView {
        void sendMedicalConditionResponse(OnboardingMedicalInfoResponse response);

        void showProgressDialog();

        void hideProgressDialog();

        void showSplashImage();

        void showBasicInfoFragment(OnboardingInfoResponse.TabListBean tab);

        void showHeightAndWeightFragment(OnboardingInfoResponse.TabListBean tab, OnboardingInfoResponse.FeedbackCardsBean feedback);

        void showLifestyleFragment(OnboardingInfoResponse.TabListBean tab, List<OnboardingInfoResponse.FeedbackCardsBean> feedback,
                                   String jugButWithToolTip, String doctorPromptText);

        void showMedicalConditionFragment(OnboardingInfoResponse.TabListBean tab);

        void showLocationFragment(OnboardingInfoResponse.TabListBean tab);

        void startFlow();

        void showOnBoardingFinishFragment();

        void finishActivity();
    }
}
