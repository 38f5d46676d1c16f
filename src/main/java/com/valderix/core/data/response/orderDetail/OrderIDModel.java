package com.valderix.core.data.response.orderDetail;

/**
 * orderID starts null, and nothing here checks or formats it.
 */
public class OrderIDModel extends BaseOrderDetailModel {

    // region Member Variables

    public String orderID;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 457;
    }

    // endregion

}
