/*
 * Order-detail entry carrying a list of item transition details, tagged with type code 943.
 */
package com.valderix.core.data.response.orderDetail;

import com.valderix.core.apiResponse.OrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusModel extends BaseOrderDetailModel {

    // region Member Variables

    public List<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean> transitionDetails;

    // endregion

    // region Constructor

    public OrderStatusModel() {
        // Starts empty, not null, so callers can add or iterate without a null check.
        transitionDetails = new ArrayList<>();
    }

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 943;
    }

    // endregion

}
