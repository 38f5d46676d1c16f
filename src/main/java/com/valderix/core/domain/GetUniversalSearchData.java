package com.valderix.core.domain;

import com.valderix.core.apiResponse.UniversalSearchResponse;

import java.util.Map;

/**
 * Runs a universal search; results reach the callback through onRBSSDataLoaded, and failures
 * through onDataNotAvailable.
 */
public interface GetUniversalSearchData {

    void getUniversalSearch(Map<String, String> userParams, UniversalSearchCallBack universalSearchCallBack);

    interface UniversalSearchCallBack {

        void onRBSSDataLoaded(UniversalSearchResponse universalSearchResponse);

        void onDataNotAvailable();

    }
}
