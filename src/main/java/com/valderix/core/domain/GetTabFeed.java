/*
 * Requests a tab feed for a map of user parameters; the nested callback receives a
 * StoryTabFeedResponse, or a bare no-data signal.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.StoryTabFeedResponse;

import java.util.Map;

public interface GetTabFeed {

    void getTabFeedResponse(Map<String, String> userParams, GetTabFeedCallBack getTabFeedCallBack);

    interface GetTabFeedCallBack {

        void onDataLoaded(StoryTabFeedResponse getTabFeedResponse);

        void onDataNotAvailable();
    }
}
