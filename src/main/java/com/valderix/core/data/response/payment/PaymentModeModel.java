/*
 * Payment mode list item with a mode object, amount and message strings, and display flags; it
 * returns type code 836.
 */
package com.valderix.core.data.response.payment;

import com.valderix.core.apiResponse.PaymentModesResponse;

public class PaymentModeModel extends BaseSelectPaymentModeModel {

    public PaymentModesResponse.OrderPaymentModesAvailableSRO paymentMode = null;
    public String amount;
    public String lcTobeEarned;
    public String staticMessageString;
    /**
     * These boxed Booleans start at the defaults shown, but unlike primitives they can also hold
     * null.
     */
    public Boolean isSelected = false;
    public Boolean isDividerVisible = true;
    public Boolean isFromOrderSummary = false;
    public Boolean isValderixCashApply = false;
    public Boolean isRemoveWallet = true;

    @Override
    public int getType() {
        return 836;
    }
}
