/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * GetGoodkartWidgetsResponse when data loads, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

import java.util.Map;

public interface GetGoodkartWidgets {

    public interface GetGoodkartWidgetsCallBack {

        public void onGoodkartWidgetsDataLoaded(
                GetGoodkartWidgetsResponse goodkartWidgetsResponse);

        public void onDataNotAvailable();

    }

    public void GetGoodkartWidgetsData(Map<String, String> parameters,
            GetGoodkartWidgetsCallBack callBack);
}
