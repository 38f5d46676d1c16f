package com.valderix.core.domain;

import com.valderix.core.apiResponse.HealthFeedResponse;

/**
 * Similar health stories; its callback gets the stories or the reason there are none.
 */
public interface SimilarHealthStory {

    interface SimilarHealthStoryCallBack {
        void onSimilarHealthStoryLoaded(HealthFeedResponse healthFeedResponse);

        void onDataNotAvailable(String message);
    }
}
