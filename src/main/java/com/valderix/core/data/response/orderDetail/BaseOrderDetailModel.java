package com.valderix.core.data.response.orderDetail;

/**
 * Common supertype for order detail rows. getType is the only member every subclass must supply.
 */
public abstract class BaseOrderDetailModel {

    // region Public Abstract Methods

    public abstract int getType();

    // endregion

}
