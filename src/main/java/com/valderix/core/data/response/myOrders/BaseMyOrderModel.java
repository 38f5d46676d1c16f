/*
 * Abstract base for order entries, each kind identified by the integer getType returns.
 */
package com.valderix.core.data.response.myOrders;

public abstract class BaseMyOrderModel {
    public abstract int getType();
}
