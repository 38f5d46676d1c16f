/*
 * Declares a wallet request taking string parameters; its callback receives an
 * AddWalletAmountResponse through onDataLoaded, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.AddWalletAmountResponse;

import java.util.Map;

public interface GetAddWalletAmount {

    public interface GetAddWalletAmountCallback {
    	 void onDataLoaded(AddWalletAmountResponse addWalletAmountResponse);
    	 void onDataNotAvailable();
    }

    public  void getAddWalletAmountResponse(Map<String, String> parameters, GetAddWalletAmountCallback getAddWalletAmountCallback);
}
