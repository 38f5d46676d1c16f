/*
 * Order summary item carrying a price breakdown as strings rather than numbers, so no arithmetic
 * happens here, plus one boolean flag; its type code is 557.
 */
package com.valderix.core.data.response.orderSummary;

public class OrderSummaryTotalPriceModel extends OrderSummaryBaseModel {

    public String totalItem;
    public String totalMRP;
    public String discount;
    public String totalFee;
    public String internetHandlingFee;
    public String onlineConsultationFee;
    public String cartTotal;
    public String paidByWalletBalance;
    public String paidByValderixCash;
    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean isSecondBorder = false;


    @Override
    public int getType() {
        return 557;
    }
}
