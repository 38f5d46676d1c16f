/*
 * Wallet payment list item that holds balances and amounts as strings defaulting to "0", plus
 * flags defaulting to false; it returns type code 723.
 */
package com.valderix.core.data.response.payment;

public class WalletPaymentModeModel extends BaseSelectPaymentModeModel {

    /**
     * Because these default to "0" rather than null, a field that is never set still holds a
     * string that reads as a number.
     */
    public String availableBalance = "0";
    public String usedWalletBalance = "0";
    public String payableAmount = "0";
    public String valderixCashEarned = "0";
    public String totalSellingPrice = "0";
    public String availableValderixCash = "0";
    public String usedValderixCash = "0";
    public String maxUsableValderixCash = "0";
    public boolean isValderixCashSelected = false;
    public boolean isFromOrderSummary = false;
    public boolean isDividerVisible = false;
    public boolean isSelected = false;
    public boolean isFromOnlineConsult = false;

    @Override
    public int getType() {
        return 723;
    }
}
