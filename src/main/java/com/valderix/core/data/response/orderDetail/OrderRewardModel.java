package com.valderix.core.data.response.orderDetail;

import com.valderix.core.apiResponse.OrderDetailResponse;

/**
 * cashBack starts null and stays null until a caller assigns it.
 */
public class OrderRewardModel extends BaseOrderDetailModel {

    // region Member Variables

    public OrderDetailResponse.CashBackBean cashBack;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 273;
    }

    // endregion

}
