/*
 * Contract for loading a cash passbook page: the caller passes request parameters and a callback
 * that receives either the parsed response or a no-data signal.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetValderixCashPassBookResponse;

import java.util.Map;

public interface GetValderixCashTransaction {

    interface GetValderixCashCallBackTransaction {
        void onValderixCashTransactionDataLoaded(GetValderixCashPassBookResponse getValderixCashPassBookResponse);

        void onDataNotAvailable();
    }

    void getValderixCashTransactionResponse(Map<String, String> map, GetValderixCashCallBackTransaction getValderixCashCallBackTransaction);
}
