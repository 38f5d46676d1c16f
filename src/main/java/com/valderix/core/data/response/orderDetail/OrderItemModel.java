package com.valderix.core.data.response.orderDetail;

import com.valderix.core.apiResponse.OrderDetailResponse;

/**
 * Wraps one item's ItemDetailsBean. The field starts null until a caller assigns it.
 */
public class OrderItemModel extends BaseOrderDetailModel {

    // region Member Variables

    public OrderDetailResponse.OrderDetailsBean.ItemDetailsBean itemDetailsBean;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 6;
    }

    // endregion

}
