/*
 * Story-detail entry that holds the person bean of a tab story from the feed response; getType
 * returns 245.
 */
package com.valderix.core.data.response.storyDetail;

import com.valderix.core.apiResponse.GetStoryFeedResponse;

public class StoryDoctorInfoModel extends BaseStoryDetailModel {
    public GetStoryFeedResponse.TabStoriesBean.PersonBean personBean;

    @Override
    public int getType() {
        return 245;
    }
}
