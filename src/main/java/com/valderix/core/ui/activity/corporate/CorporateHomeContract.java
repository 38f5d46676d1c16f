/*
 * Callbacks through which a presenter drives the corporate home screen: adding story-feed items at
 * a position, clearing them, showing the user's corporate details, refreshing the wallet balance
 * and toggling progress indicators.
 */
package com.valderix.core.ui.activity.corporate;

import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface CorporateHomeContract {

    interface View extends BaseView {
        void addItemsAtPosition(ArrayList<BaseStoryFeedModel> items, int position);

        void clearAllData();

        void hideProgressBar();

        void hideRequestProgressDialog();

        /**
         * All four values arrive in one call, so the presenter supplies them together.
         */
        void setUserDetails(String corporateName, String userName, String userEmail, String logoUrl);

        void showGoodOptionAnimation();

        void showProgressBar();

        void showRequestProgressDialog();

        void updateWalletBalance();
    }
}
