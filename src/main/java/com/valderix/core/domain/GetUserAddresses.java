/*
 * Requests address data using a parameter map; results come back through the nested callback as a
 * GetAddressResponse, or as a no-data signal without details.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetAddressResponse;

import java.util.Map;

public interface GetUserAddresses {

    void getUserAddressesResponse(Map<String, String> userParams, GetUserAddressesCallBack getUserAddressesCallBack);

    interface GetUserAddressesCallBack {

        void onGetUserAddressesLoaded(GetAddressResponse getUserAddressesResponse);

        void onDataNotAvailable();
    }
}
