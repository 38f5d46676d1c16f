package com.valderix.core.data.response.valderixCashPassBook;

import com.valderix.core.apiResponse.GetValderixCashStatementsResponse;

public class PassBookEntryModel extends BaseValderixCashPassBookModel {
    public GetValderixCashStatementsResponse.Statement statement;
    /**
     * A boxed Boolean that starts true, so unlike a primitive it can also be set to null.
     */
    public Boolean isBorderVisible = true;

    @Override
    public int getType() {
        return 846;
    }
}
