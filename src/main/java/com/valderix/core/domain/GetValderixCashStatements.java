/*
 * Declares a statements request that takes a map of string parameters; its callback receives a
 * GetValderixCashStatementsResponse through onDataLoaded, or onDataNotAvailable, which passes no
 * reason or message.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetValderixCashStatementsResponse;

import java.util.Map;

public interface GetValderixCashStatements {

    public interface GetValderixCashStatementsCallBack {

        public void onDataLoaded(GetValderixCashStatementsResponse getValderixCashStatementsResponse);

        public void onDataNotAvailable();

    }

    public  void getValderixCashStatementsResponse(Map<String, String> parameters, GetValderixCashStatementsCallBack getValderixCashStatementsCallBack);
}
