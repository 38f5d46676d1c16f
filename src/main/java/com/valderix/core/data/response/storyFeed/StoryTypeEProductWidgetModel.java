/*
 * Story-feed product widget holding a widget bean with color and hUrl strings; getType returns
 * 545, shared with the story-detail class of this name.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeEProductWidgetModel extends BaseStoryFeedModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    @Override
    public int getType() {
        return 545;
    }
}
