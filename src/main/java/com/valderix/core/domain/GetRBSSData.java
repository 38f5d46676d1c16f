/*
 * Declares a request taking string parameters; its callback receives an RBSSResponse through
 * onRBSSDataLoaded, or onDataNotAvailable with no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.RBSSResponse;

import java.util.Map;

public interface GetRBSSData {

    public interface RBSSDataCallBack {

        public void onRBSSDataLoaded(RBSSResponse rbssResponse);

        public void onDataNotAvailable();

    }

    public void getRBSSData(Map<String, String> parameters,
            RBSSDataCallBack callBack);
}
