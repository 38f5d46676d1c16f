/*
 * Declares a request that takes a map of string parameters; its callback receives an
 * OnboardingInfoResponse through onOnBoardingInfoLoaded, or onDataNotAvailable, which carries no
 * detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.OnboardingInfoResponse;

import java.util.Map;

public interface GetOnBoardingInfo {

    public interface GetOnBoardingInfoCallBack {

        public void onOnBoardingInfoLoaded(
                OnboardingInfoResponse onboardingInfoResponse);

        public void onDataNotAvailable();

    }

    public void fetchOnBoardingInfo(Map<String, String> parameters,
            GetOnBoardingInfoCallBack callBack);
}
