/*
 * Loads a tip's detail using a parameter map; the callback receives a TDPResponse, or a no-data
 * signal without a reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.TDPResponse;

import java.util.Map;

public interface TipDetail {

    void getTipDetail(Map<String, String> userParams, TipDetailCallBack tipDetailCallBack);

    interface TipDetailCallBack {
        void onTipLoaded(TDPResponse tdpResponse);

        void onDataNotAvailable();
    }
}
