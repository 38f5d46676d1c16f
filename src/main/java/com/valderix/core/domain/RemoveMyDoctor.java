/*
 * Removes a doctor entry using a parameter map; success arrives as an AddDoctorCodeResponse, the
 * type the add-doctor call also returns, and failure as a no-data signal.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;

import java.util.Map;

public interface RemoveMyDoctor {
    void getRemoveDoctorResponse(Map<String, String> userParams, RemoveDoctorCallBack removeDoctorCallBack);

    interface RemoveDoctorCallBack {

        void removeDoctorDataLoaded(AddDoctorCodeResponse addDoctorCodeResponse);

        void onDataNotAvailable();
    }
}
