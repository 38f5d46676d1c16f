/*
 * Story-detail entry that wraps a detailed health-story bean, the same field as the Q&A entry;
 * getType returns 91.
 */
package com.valderix.core.data.response.storyDetail;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public class StoryRelatedVideoModel extends BaseStoryDetailModel {
    public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;

    @Override
    public int getType() {
        return 91;
    }
}
