/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * GetGoodkartSearchResultResponse when results load, or onDataNotAvailable, which passes no reason
 * or message.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;

import java.util.Map;

public interface GetGoodkartSearchResult {

    public interface GetGoodkartSearchResultCallBack {

        public void onGoodkartSearchResultLoaded(
                GetGoodkartSearchResultResponse goodkartSearchResultResponse);

        public void onDataNotAvailable();

    }

    public void getGoodkartSearchResult(Map<String, String> parameters,
            GetGoodkartSearchResultCallBack callBack);
}
