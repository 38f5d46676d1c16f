/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * HealthPackagesResponse when data loads, or onDataNotAvailable, which passes no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.HealthPackagesResponse;

import java.util.Map;

public interface GetHealthPackages {

    public interface GetHealthPackagesCallBack {

        public void onHealthPackagesDataLoaded(
                HealthPackagesResponse healthPackagesResponse);

        public void onDataNotAvailable();

    }

    public void getHealthPackagesData(Map<String, String> parameters,
            GetHealthPackagesCallBack callBack);
}
