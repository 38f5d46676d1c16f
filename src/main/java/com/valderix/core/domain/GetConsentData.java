/*
 * Declares a request taking string parameters; its callback receives a GetConsentDataResponse
 * through onConsentDataLoaded, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetConsentDataResponse;

import java.util.Map;

public interface GetConsentData {

    public interface GetConsentDataCallBack {

        public void onConsentDataLoaded(GetConsentDataResponse consentResponse);

        public void onDataNotAvailable();

    }

    public void getConsentData(Map<String, String> parameters,
            GetConsentDataCallBack callBack);
}
