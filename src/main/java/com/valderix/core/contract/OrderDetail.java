/*
 * Declares the order detail view that a presenter drives: list loading, single inserts, progress
 * handling, and callbacks for product cancellation and the reorder button.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface OrderDetail {

    interface View extends BaseView {

        void addItems(ArrayList<BaseOrderDetailModel> items, boolean clear);

        void showProgressDialog();

        /**
         * Inserts one model at an explicit position, unlike addItems, which takes a whole list and
         * a clear flag.
         */
        void addItemAtPosition(BaseOrderDetailModel object, int position);

        void onCancelProductSuccess();

        void showReorderButton();

        void hideProgressBar();

        /**
         * Combined call, separate from hideProgressBar, used when the list should become visible.
         */
        void hideProgressBarAndShowRecyclerView();

    }
}
