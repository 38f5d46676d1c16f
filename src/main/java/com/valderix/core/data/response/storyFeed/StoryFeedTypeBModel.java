/*
 * Story-feed entry with the same single tab-story bean field as the A variant; getType returns 8.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.apiResponse.GetStoryFeedResponse;

public class StoryFeedTypeBModel extends BaseStoryFeedModel {
    public GetStoryFeedResponse.TabStoriesBean storiesBean;

    @Override
    public int getType() {
        return 8;
    }
}
