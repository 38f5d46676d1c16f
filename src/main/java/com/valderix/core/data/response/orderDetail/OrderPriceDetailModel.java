package com.valderix.core.data.response.orderDetail;

import com.valderix.core.apiResponse.OrderDetailResponse;

/**
 * Shares its PaymentDetailBean type with OrderPaymentModeModel. The two classes differ only in
 * getType.
 */
public class OrderPriceDetailModel extends BaseOrderDetailModel {

    // region Member Variables

    public OrderDetailResponse.PaymentDetailBean paymentDetail;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 54;
    }

    // endregion

}
