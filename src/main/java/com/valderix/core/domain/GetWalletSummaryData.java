/*
 * Requests a wallet summary using a parameter map; the nested callback receives a
 * WalletSummaryResponse once loaded, or a no-data signal that carries no details.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.WalletSummaryResponse;

import java.util.Map;

public interface GetWalletSummaryData {

    void getWalletSummaryResponse(Map<String, String> userParams, GetWalletSummaryCallBack getWalletSummaryCallBack);

    interface GetWalletSummaryCallBack {

        void onDataLoaded(WalletSummaryResponse getWalletSummaryResponse);

        void onDataNotAvailable();
    }
}
