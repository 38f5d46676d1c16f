/*
 * Story-detail entry that wraps one detailed health-story bean from the universal search response;
 * getType returns 318.
 */
package com.valderix.core.data.response.storyDetail;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public class StoryRelatedQnAModel extends BaseStoryDetailModel {
    public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;

    @Override
    public int getType() {
        return 318;
    }
}
