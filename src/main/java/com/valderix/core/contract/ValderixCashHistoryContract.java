/*
 * Declares a cash-history screen that receives passbook rows as a list with a boolean b, and
 * toggles a progress bar and an empty-screen state.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface ValderixCashHistoryContract {

    interface View extends BaseView {

        /**
         * Same signature as addItems in ValderixCashPassBook.View, as is showProgressBar, so one
         * class can implement both views with one method each.
         */
        void addItems(ArrayList<BaseValderixCashPassBookModel> items, boolean b);

        void showProgressBar(boolean show);

        void showEmptyScreen(boolean show);
    }
}
