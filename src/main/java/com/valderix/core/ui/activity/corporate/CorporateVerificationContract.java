package com.valderix.core.ui.activity.corporate;

import com.valderix.core.presenters.BaseView;

public interface CorporateVerificationContract {

    /**
     * Corporate OTP screen: the code boxes, the resend timer, the masked email and the corporate
     * logo.
     */
    interface View extends BaseView {
        void pasteOtp(String otp);

        void clearOtpBoxData();

        void setCorpImage(String corpLogo);

        void setEmail(String email);

        void crossFadeViewRetry();

        void setNewTime(String time);

        void showVerificationProgressDialog();

        void hideVerificationProgressDialog();

        void disableTvResend();

        void startFlow();

        void setCurrentOtpType(int otpType);

        void setRequestFocus();

        void showErrorPopUp(String message);
    }
}
