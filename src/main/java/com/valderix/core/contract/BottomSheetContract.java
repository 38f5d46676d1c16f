/*
 * A view contract built on NewBaseView with Object as its type argument, adding a progress toggle
 * and a cancel-order reply callback.
 */
package com.valderix.core.contract;

import com.valderix.core.apiResponse.CancelOrderResponse;
import com.valderix.core.presenters.NewBaseView;

public interface BottomSheetContract {

    interface View extends NewBaseView<Object> {
        void showProgressBar(boolean show);

        void onPaymentCancel(CancelOrderResponse cancelOrderResponse);
    }
}
