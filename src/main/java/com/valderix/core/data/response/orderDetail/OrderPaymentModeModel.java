package com.valderix.core.data.response.orderDetail;

import com.valderix.core.apiResponse.OrderDetailResponse;

/**
 * Holds the same PaymentDetailBean type as OrderPriceDetailModel. Only getType tells the two
 * apart.
 */
public class OrderPaymentModeModel extends BaseOrderDetailModel {

    // region Member Variables

    public OrderDetailResponse.PaymentDetailBean paymentDetail;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 640;
    }

    // endregion

}
