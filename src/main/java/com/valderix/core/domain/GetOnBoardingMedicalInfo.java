/*
 * Declares a request that takes a map of string parameters; its callback receives an
 * OnboardingMedicalInfoResponse through onOnBoardingMedicalInfoLoaded, or onDataNotAvailable,
 * which passes no reason or message.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.OnboardingMedicalInfoResponse;

import java.util.Map;

public interface GetOnBoardingMedicalInfo {

    public interface GetOnBoardingMedicalInfoCallBack {

        public void onOnBoardingMedicalInfoLoaded(
                OnboardingMedicalInfoResponse onBoardingMedicalInfoResponse);

        public void onDataNotAvailable();

    }

    public void fetchOnBoardingMedicalInfo(Map<String, String> parameters,
            GetOnBoardingMedicalInfoCallBack callBack);
}
