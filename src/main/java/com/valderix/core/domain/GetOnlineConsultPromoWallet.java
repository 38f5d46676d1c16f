/*
 * Declares a request whose parameter map carries Retrofit's QueryMap annotation; its callback
 * receives an ApplyPromoWalletResponse through onDataLoaded, or onDataNotAvailable, which passes
 * no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.ApplyPromoWalletResponse;

import java.util.Map;

import retrofit2.http.QueryMap;

public interface GetOnlineConsultPromoWallet {

    public interface GetPromoWalletCallBack {
        public void onDataLoaded(ApplyPromoWalletResponse applyPromoWalletResponse);

        public void onDataNotAvailable();
    }

    public void getPromoWalletResponse(@QueryMap Map<String, String> parameters, GetPromoWalletCallBack getPromoWalletCallBack);
}
