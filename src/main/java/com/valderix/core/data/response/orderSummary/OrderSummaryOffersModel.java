/*
 * Order summary item carrying a heading, a sub-heading and an amount as text, with type code 924.
 */
package com.valderix.core.data.response.orderSummary;

public class OrderSummaryOffersModel extends OrderSummaryBaseModel {

    public String heading;
    public String subHeading;
    public String amount;

    @Override
    public int getType() {
        return 924;
    }
}
