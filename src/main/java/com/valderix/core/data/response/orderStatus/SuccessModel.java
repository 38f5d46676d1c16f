package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.OrderPaymentStatusResponse;

public class SuccessModel extends BaseOrderStatusModel {

    // region Member Variables

    public Boolean isValderixCashCome;
    public OrderPaymentStatusResponse.OrderPaymentStatusSRO orderPaymentStatusSRO;

    // endregion

    // region Constructor

    public SuccessModel() {
        // This is a boxed Boolean, so it defaults to false here. Unboxing it cannot throw unless a
        // caller later assigns null.
        isValderixCashCome = false;
    }

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 841;
    }

    // endregion

}
