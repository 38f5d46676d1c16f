package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.OrderPaymentStatusResponse;

public class FailedModel extends BaseOrderStatusModel {

    // region Member Variables

    public Boolean isValderixCashCome;
    public OrderPaymentStatusResponse.OrderPaymentStatusSRO orderPaymentStatusSRO;

    // endregion

    // region Constructor

    public FailedModel() {
        // This is a boxed Boolean, so it is set to false to keep unboxing from throwing, unless
        // null is assigned later.
        isValderixCashCome = false;
    }

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 359;
    }

    // endregion

}
