/*
 * An order-detail entry with no fields, identified solely by type code 703.
 */
package com.valderix.core.data.response.orderDetail;

public class OrderCancelModel extends BaseOrderDetailModel {

    // region Public Methods

    @Override
    public int getType() {
        return 703;
    }

    // endregion

}
