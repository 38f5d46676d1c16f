/*
 * Declares a request taking string parameters; its callback receives a ChangeLanguageResponse
 * through onChangeLanguage, or onDataNotAvailable, which passes no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.ChangeLanguageResponse;

import java.util.Map;

public interface ChangeLanguageData {

    public interface ChangeLanguageDataCallBack {
        public void onChangeLanguage(ChangeLanguageResponse changeLanguageResponse);

        public void onDataNotAvailable();
    }

    public void getChangeLanguageResponse(Map<String, String> parameters, ChangeLanguageDataCallBack changeLanguageDataCallBack);
}
