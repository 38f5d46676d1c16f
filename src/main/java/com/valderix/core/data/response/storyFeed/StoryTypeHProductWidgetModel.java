/*
 * Story-feed product widget holding a widget bean and color, with no hUrl; getType returns 373,
 * shared with its story-detail namesake.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeHProductWidgetModel extends BaseStoryFeedModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;

    @Override
    public int getType() {
        return 373;
    }
}
