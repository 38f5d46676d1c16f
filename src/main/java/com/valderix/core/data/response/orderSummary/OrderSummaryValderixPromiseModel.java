/*
 * Order summary item holding one text string, with the fixed type code 70.
 */
package com.valderix.core.data.response.orderSummary;

public class OrderSummaryValderixPromiseModel extends OrderSummaryBaseModel {

    public String text;

    @Override
    public int getType() {
        return 70;
    }
}
