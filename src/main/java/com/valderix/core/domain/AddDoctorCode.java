/*
 * Declares a request that takes a map of string parameters and a callback; the callback receives
 * an AddDoctorCodeResponse when data loads, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;

import java.util.Map;

public interface AddDoctorCode {

    public interface AddDoctorCodeCallBack {

        public void addDoctorCodeDataLoaded(
                AddDoctorCodeResponse addDoctorCodeResponse);

        public void onDataNotAvailable();

    }

    public void getAddDoctorCodeResponse(Map<String, String> parameters,
            AddDoctorCodeCallBack callBack);
}
