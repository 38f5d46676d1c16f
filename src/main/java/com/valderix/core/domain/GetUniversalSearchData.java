package com.valderix.core.domain;

import com.valderix.core.apiResponse.UniversalSearchResponse;

import java.util.Map;

/**
 * Runs a universal search; results reach the callback through onUniversalSearchLoaded, and failures
 * through onDataNotAvailable.
 */
public interface GetUniversalSearchData {

    void getUniversalSearch(Map<String, String> userParams, UniversalSearchCallBack universalSearchCallBack);

    interface UniversalSearchCallBack {

        void onUniversalSearchLoaded(UniversalSearchResponse universalSearchResponse);

        void onDataNotAvailable();

    }
}
