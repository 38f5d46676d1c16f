/*
 * Order summary item that wraps one cart item bean from GetCartDetailResponse and returns the
 * fixed type code 994.
 */
package com.valderix.core.data.response.orderSummary;

import com.valderix.core.apiResponse.GetCartDetailResponse;

public class OrderSummaryProductModel extends OrderSummaryBaseModel {

    public GetCartDetailResponse.CartDetailsBean.CartItemsBean cartItemsBean;


    @Override
    public int getType() {
        return 994;
    }
}
