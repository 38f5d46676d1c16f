package com.valderix.core.data.response.valderixCashPassBook;

import com.valderix.core.apiResponse.GetValderixCashPassBookResponse;
import com.valderix.core.apiResponse.GetValderixCashStatementsResponse;

public class PassBookEntryModel extends BaseValderixCashPassBookModel {
    public GetValderixCashStatementsResponse.Statement statement;
    /** The passbook entry when the row comes from the passbook rather than the statements. */
    public GetValderixCashPassBookResponse.PointHistorySROsBean historySROsBean;
    /**
     * A boxed Boolean that starts true, so unlike a primitive it can also be set to null.
     */
    public Boolean isBorderVisible = true;

    @Override
    public int getType() {
        return 846;
    }
}
