/*
 * Declares a passbook screen that receives BaseValderixCashPassBookModel rows with a pIsLoading
 * flag and toggles a progress bar.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface ValderixCashPassBook {

    interface View extends BaseView {
        void addItems(ArrayList<BaseValderixCashPassBookModel> arrayList, boolean pIsLoading);

        void showProgressBar(boolean isLoading);
    }
}
