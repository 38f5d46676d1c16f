/*
 * Order summary item holding one message string, with type code 271.
 */
package com.valderix.core.data.response.orderSummary;

public class OrderSummaryMessageModel extends OrderSummaryBaseModel {

    public String message;

    @Override
    public int getType() {
        return 271;
    }
}
