package com.valderix.core.data.response.orderStatus;

/**
 * Common supertype for order status rows. getType is the only member every subclass must supply.
 */
public abstract class BaseOrderStatusModel {

    // region Public Abstract Methods

    public abstract int getType();

    // endregion

}
