/*
 * Requests a story feed using a map of user parameters; the nested callback receives either a
 * GetStoryFeedResponse or a no-data signal with no details.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetStoryFeedResponse;

import java.util.Map;

public interface GetStoryFeed {

    void getStoryFeedResponse(Map<String, String> userParams, GetStoryFeedCallBack getStoryFeedCallBack);

    interface GetStoryFeedCallBack {

        void onStoryFeedDataLoaded(GetStoryFeedResponse getStoryFeedResponse);

        void onDataNotAvailable();
    }
}
