/*
 * Story-feed entry that wraps one tkwdsBean from HDetail; getType returns the fixed code 108.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.object.HDetail;

public class StoryFeedTrendingListModel extends BaseStoryFeedModel {
    public HDetail.TkwdsBean tkwdsBean;

    @Override
    public int getType() {
        return 108;
    }
}
