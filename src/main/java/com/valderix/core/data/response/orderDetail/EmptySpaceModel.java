/*
 * An order-detail entry holding no data, distinguished only by type code 525.
 */
package com.valderix.core.data.response.orderDetail;

public class EmptySpaceModel extends BaseOrderDetailModel {

    // region Public Methods

    @Override
    public int getType() {
        return 525;
    }

    // endregion

}
