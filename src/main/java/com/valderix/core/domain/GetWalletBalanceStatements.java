/*
 * Requests wallet statements for a map of user parameters; the nested callback receives a
 * GetValderixCashStatementsResponse on success, or is told through onDataNotAvailable that nothing
 * arrived, with no reason given.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetValderixCashStatementsResponse;

import java.util.Map;

public interface GetWalletBalanceStatements {

    void getWalletBalanceStatementsResponse(Map<String, String> userParams, GetWalletBalanceStatementsCallBack getWalletBalanceStatementsCallBack);

    interface GetWalletBalanceStatementsCallBack {

        void onDataLoaded(GetValderixCashStatementsResponse getWalletBalanceStatementsResponse);

        void onDataNotAvailable();
    }
}
