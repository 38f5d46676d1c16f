/*
 * Declares a search request; its success callback receives a GetGoodkartSearchResponse together
 * with a fromPagination flag, so one callback can handle both page kinds, while onDataNotAvailable
 * passes nothing.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetGoodkartSearchResponse;

import java.util.Map;

public interface GetGoodkartSearch {

    public interface GetGoodkartSearchCallBack {

        public void onGoodkartSearchData(
                GetGoodkartSearchResponse goodkartSearchResponse, boolean fromPagination);

        public void onDataNotAvailable();

    }

    public void getGoodkartSearch(Map<String, String> parameters,
            GetGoodkartSearchCallBack callBack);
}
