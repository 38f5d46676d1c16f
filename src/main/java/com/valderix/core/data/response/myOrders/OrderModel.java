package com.valderix.core.data.response.myOrders;

import com.valderix.core.apiResponse.MyOrderResponse;

/**
 * Order entry pairing one orders bean with an apiType string; getType always returns 284.
 */
public class OrderModel extends BaseMyOrderModel {
    public MyOrderResponse.MyOrdersBean ordersBean;
    public String apiType;

    @Override
    public int getType() {
        return 284;
    }
}
