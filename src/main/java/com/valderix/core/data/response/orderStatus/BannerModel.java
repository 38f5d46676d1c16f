package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.OrderPaymentStatusResponse;

/**
 * Wraps one Banner. The field starts null until a caller assigns it.
 */
public class BannerModel extends BaseOrderStatusModel {

    // region Member Variables

    public OrderPaymentStatusResponse.Banner banner;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 108;
    }

    // endregion

}
