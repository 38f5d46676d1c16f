/*
 * Declares a cash screen that gets its rows either as a list with a boolean b or one at a time,
 * and a progress bar to toggle.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface ValderixCash {

    interface View extends BaseView {

        void addItems(ArrayList<BaseValderixCashModel> items, boolean b);

        void showProgressBar(boolean show);

        void addItem(BaseValderixCashModel model);
    }
}
