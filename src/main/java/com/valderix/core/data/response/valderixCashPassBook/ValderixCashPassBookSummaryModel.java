package com.valderix.core.data.response.valderixCashPassBook;

/**
 * Passbook summary entry holding currentPoints as an int, plus pointsPerRupees and faqs strings;
 * getType returns 153.
 */
public class ValderixCashPassBookSummaryModel extends BaseValderixCashPassBookModel {
    public int currentPoints;
    public String pointsPerRupees;
    public String faqs;
    @Override
    public int getType() {
        return 153;
    }
}
