/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * CheckProductAvailabilityResponse through onDataFetched, or an error message string through
 * onError when none comes back.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.CheckProductAvailabilityResponse;

import java.util.Map;

public interface GetProductAvailability {


    public interface GetProductAvailabilityCallback {


        public void onDataFetched(CheckProductAvailabilityResponse getProductAvailabilityResponse);

        public void onError(String errorMessage);

    }

    public void GetProductAvailabilityResponse(Map<String, String> parameters, GetProductAvailabilityCallback getProductAvailabilityCallback);

}
