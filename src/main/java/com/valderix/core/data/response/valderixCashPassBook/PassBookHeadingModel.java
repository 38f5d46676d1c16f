package com.valderix.core.data.response.valderixCashPassBook;

/**
 * Passbook entry holding one heading string; getType always returns 705.
 */
public class PassBookHeadingModel extends BaseValderixCashPassBookModel {
    public String heading;

    @Override
    public int getType() {
        return 705;
    }
}
