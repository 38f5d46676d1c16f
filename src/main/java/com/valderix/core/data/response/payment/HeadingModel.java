/*
 * Payment mode list item holding one heading string, with type code 565.
 */
package com.valderix.core.data.response.payment;

public class HeadingModel extends BaseSelectPaymentModeModel {

    public String heading;

    @Override
    public int getType() {
        return 565;
    }
}
