/*
 * Order summary item carrying the sub-total, shipping fee and amount payable as strings, with type
 * code 849.
 */
package com.valderix.core.data.response.orderSummary;

public class OrderSummarySubTotalModel extends OrderSummaryBaseModel {

    public String subTotal;
    public String shippingFee;
    public String amountPayable;

    @Override
    public int getType() {
        return 849;
    }
}
