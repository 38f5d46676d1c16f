/*
 * Common parent of order summary items, each of which returns an int type code.
 */
package com.valderix.core.data.response.orderSummary;

public abstract class OrderSummaryBaseModel {

    public abstract int getType();

}
