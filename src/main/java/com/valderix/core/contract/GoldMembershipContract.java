/*
 * A gold membership view contract: list rows, navigation to buying and address selection, location
 * handling, toasts, opening a PDF by address, and progress indicators.
 */
package com.valderix.core.contract;

import android.os.Bundle;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface GoldMembershipContract {

    interface View extends BaseView {
        void addItemsToList(ArrayList<BaseGoldMembershipModel> items, boolean clear);

        /**
         * Both navigation calls here and below hand their data over as a Bundle of extras rather
         * than typed arguments.
         */
        void openBuyNowPlan(Bundle extras);

        void openSelectAddress(Bundle extras);

        void proceedWithLocation(String location);

        void showToast(String message);

        void openShield360Pdf(String pdfUrl);

        void showProgressDialog();

        void hideProgressBar();

        void hideProgressDialog();
    }
}
