package com.valderix.core.data.response.orderDetail;

import com.valderix.core.apiResponse.OrderDetailResponse;

/**
 * shipTo starts null and stays null until a caller assigns it.
 */
public class OrderAddressModel extends BaseOrderDetailModel {

    // region Member Variables

    public OrderDetailResponse.ShipToBean shipTo;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 730;
    }

    // endregion

}
