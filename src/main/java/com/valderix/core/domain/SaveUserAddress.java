/*
 * Saves an address given as a parameter map; the nested callback receives a
 * SaveUserAddressResponse once saved, or a no-data signal with no reason attached.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.SaveUserAddressResponse;

import java.util.Map;

public interface SaveUserAddress {

    void getSaveUserAddressResponse(Map<String, String> userParams, SaveUserAddressCallBack saveUserAddressCallBack);

    interface SaveUserAddressCallBack {

        void onSaveUserAddressLoaded(SaveUserAddressResponse saveUserAddressResponse);

        void onDataNotAvailable();
    }

}
