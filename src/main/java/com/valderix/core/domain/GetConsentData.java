package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetConsentDataResponse;

import java.util.Map;

public interface GetConsentData {

    public interface GetConsentDataCallBack {

        public void onConsentDataLoaded(GetConsentDataResponse consentResponse);

        public void onDataNotAvailable();

    }

    /**
     * Implementations must override this under the exact name GetConsentData2.
     */
    public void GetConsentData2(Map<String, String> parameters,
            GetConsentDataCallBack callBack);
}
