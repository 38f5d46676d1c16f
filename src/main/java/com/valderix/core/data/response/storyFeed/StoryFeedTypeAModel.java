/*
 * Story-feed entry that wraps one tab-story bean; getType returns 779, while the B variant with
 * the same field returns 8.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.apiResponse.GetStoryFeedResponse;

public class StoryFeedTypeAModel extends BaseStoryFeedModel {
    public GetStoryFeedResponse.TabStoriesBean storiesBean;

    @Override
    public int getType() {
        return 779;
    }
}
