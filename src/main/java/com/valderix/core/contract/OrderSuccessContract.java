/*
 * Declares the callbacks of an order-status screen: rows as BaseOrderStatusModel items, a flag for
 * whether the order was placed, an Intent to start for a result, progress-dialog display and a
 * rating-popup check.
 */
package com.valderix.core.contract;

import android.content.Intent;
import com.valderix.core.data.response.orderStatus.BaseOrderStatusModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface OrderSuccessContract {

    interface View extends BaseView {

        void moveToNextScreenForResult(Intent intent);

        void addItems(ArrayList<BaseOrderStatusModel> items);

        void setOrderStatus(boolean orderPlaced);

        void showProgressDialog();

        void hideProgressDialog();

        void checkRatingPopupVisibility();
    }
}
