/*
 * A view contract for a list of doctors: rows, removing one by index, and progress bar and dialog
 * control.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.myDoctor.BaseMyDoctorModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface MyDoctors {

    interface View extends BaseView {
        /**
         * The second argument is a loading flag, not a clear flag.
         */
        void addItems(ArrayList<BaseMyDoctorModel> arrayList, boolean pIsLoading);

        void hideProgressBar();

        void removeItem(int i);

        void shouldShowProgressDialog(boolean isLoading);
    }
}
