/*
 * A view contract for order history: rows and inserts, empty and progress states, showing the
 * list, a status filter dialog, a lab report list dialog, and navigation.
 */
package com.valderix.core.contract;

import android.content.Intent;
import com.valderix.core.apiResponse.LabReportsResponse;
import com.valderix.core.apiResponse.MyOrderResponse;
import com.valderix.core.data.response.myOrders.BaseMyOrderModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;
import java.util.List;

public interface MyOrderContract {

    interface View extends BaseView {

        void addItems(ArrayList<BaseMyOrderModel> items, boolean clear);


        void showEmptyScreen(boolean show);

        void showOrHideProgressbar(boolean shimmer);

        void showRecyclerView();


        void showFilterDialog(List<MyOrderResponse.OrderStatusFiltersBean> orderStatusFilters);

        void addItemAtPosition(BaseMyOrderModel labOrderModel1, int positionStart);

        /**
         * Shows the given lab reports in a generic list dialog.
         */
        void showGenericListDialog(List<LabReportsResponse.LabReport> labReports);

        /**
         * An Intent and an int tag are passed together, so the opened screen's result can be
         * matched to this call.
         */
        void moveToNextScreenForResult(Intent intent, int tag);
    }
}
