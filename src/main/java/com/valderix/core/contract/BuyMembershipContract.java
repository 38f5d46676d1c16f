/*
 * A membership purchase view contract: progress dialog toggles, the referral validation result,
 * opening the order summary and locking the buy-now button.
 */
package com.valderix.core.contract;

import android.os.Bundle;
import com.valderix.core.apiResponse.ValidateReferralCodeResponse;
import com.valderix.core.presenters.BaseView;

public interface BuyMembershipContract {

    interface View extends BaseView {
        void showProgressDialog();

        /**
         * The validated referral reply arrives together with an int id passed alongside it.
         */
        void updateReferralData(ValidateReferralCodeResponse validateReferralCodeResponse, int id);

        void openOrderSummary(Bundle extras);

        void setBtnBuyNowClickable(boolean clickable);

        void hideProgressDialog();
    }
}
