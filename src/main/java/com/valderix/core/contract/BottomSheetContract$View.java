package com.valderix.core.contract;

import com.valderix.core.apiResponse.CancelOrderResponse;
import com.valderix.core.presenters.NewBaseView;

/**
 * Typed as NewBaseView of Object, unlike the BaseView-based contracts beside it.
 */
public interface BottomSheetContract$View extends NewBaseView<Object> {
    void showProgressBar(boolean boo);

    void onPaymentCancel(CancelOrderResponse cancelOrderResponse);
}
