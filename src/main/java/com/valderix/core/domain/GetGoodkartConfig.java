/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * GetGoodkartConfigResponse when data loads, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;

import java.util.Map;

public interface GetGoodkartConfig {

    public interface GetGoodkartConfigCallBack {

        public void onGoodkartConfigDataLoaded(
                GetGoodkartConfigResponse goodkartConfigResponse);

        public void onDataNotAvailable();

    }

    public void GetGoodkartConfigData(Map<String, String> parameters,
            GetGoodkartConfigCallBack callBack);
}
