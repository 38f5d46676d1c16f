/*
 * A view contract for the goodkart listing: rows added, inserted at a position or cleared, a
 * loading toggle, and the activity Context.
 */
package com.valderix.core.contract;

import android.content.Context;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface GoodKartContract {

    interface View extends BaseView {

        void addItems(ArrayList<BaseGoodkartModel> items, boolean clear);

        void showProgressBar(boolean shimmer);

        void addItemAtPosition(BaseGoodkartModel goodkartModel, int position);

        Context getActivityContext();

        /**
         * The one call that returns a model, letting the caller read back the row held at a given
         * position.
         */
        BaseGoodkartModel getItemAddPosition(int positionStart);


        void clearAllData();
    }
}
