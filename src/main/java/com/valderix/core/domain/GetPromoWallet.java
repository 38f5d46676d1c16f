/*
 * Declares a request with the same shape as GetOnlineConsultPromoWallet: a QueryMap-annotated
 * parameter map, an ApplyPromoWalletResponse on load, or onDataNotAvailable without detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.ApplyPromoWalletResponse;

import java.util.Map;

import retrofit2.http.QueryMap;

public interface GetPromoWallet {

    public interface GetPromoWalletCallBack {
        public void onDataLoaded(ApplyPromoWalletResponse applyPromoWalletResponse);

        public void onDataNotAvailable();
    }

    public void getPromoWalletResponse(@QueryMap Map<String, String> parameters, GetPromoWalletCallBack getPromoWalletCallBack);
}
