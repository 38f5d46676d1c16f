/*
 * Logs out using a parameter map; the callback reports success without data, or an error message.
 */
package com.valderix.core.domain;

import java.util.Map;

public interface LogoutCorporate {

     void logout(Map<String, String> userParams, GetLogoutCorporate logoutCorporate);

    interface GetLogoutCorporate {
        void onSuccess();

        void onError(String message);
    }
}
