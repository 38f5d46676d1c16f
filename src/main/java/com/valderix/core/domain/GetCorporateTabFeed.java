/*
 * Declares a feed request whose success callback receives a StoryTabFeedResponse; unlike most
 * callbacks here, onError passes both a message and an integer status code.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.StoryTabFeedResponse;

import java.util.Map;

public interface GetCorporateTabFeed {
    
    interface GetCorporateTabFeedCallback {
    	void onDataLoaded(StoryTabFeedResponse corporateTabFeedResponse);
    	
    	void onError(String errorMsg, int statusCode);
    }
    
    void getCorporateTabFeed(Map<String, String> params, GetCorporateTabFeedCallback getCorporateTabFeedCallback);

}
