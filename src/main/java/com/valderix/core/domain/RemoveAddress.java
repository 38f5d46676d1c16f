/*
 * Removes an address described by a parameter map; the nested callback receives a
 * RemoveAddressResponse, or a no-data signal without any reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.RemoveAddressResponse;

import java.util.Map;

public interface RemoveAddress {

    void removePersonAddress(Map<String, String> userParams, RemoveAddressCallBack removeAddressCallBack);

    interface RemoveAddressCallBack {

        void onDataLoaded(RemoveAddressResponse removeAddressResponse);

        void onDataNotAvailable();
    }
}
