/*
 * Story-detail entry that wraps a detailed health-story bean plus an isTip flag; getType returns
 * 308 whatever the flag's value.
 */
package com.valderix.core.data.response.storyDetail;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public class StoryRelatedTipsAndQuizModel extends BaseStoryDetailModel {
    public boolean isTip;
    public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;

    @Override
    public int getType() {
        return 308;
    }
}
