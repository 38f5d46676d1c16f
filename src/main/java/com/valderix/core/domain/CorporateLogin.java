/*
 * Declares a login request taking string parameters; its callback receives a
 * CorporateLoginResponse on success, or an error message string through onError.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.CorporateLoginResponse;

import java.util.Map;

public interface CorporateLogin {

    public interface GetCorporateLoginCallback {

        public void onCorporateLoginSuccess(CorporateLoginResponse corporateLoginResponse);

        public void onError(String errorMessage);

    }

    public void LoginCorporate(Map<String, String> params, GetCorporateLoginCallback getCorporateLoginCallback);

}
