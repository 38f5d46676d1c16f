/*
 * Story-feed product widget holding a widget bean with color and hUrl strings; getType returns the
 * fixed code 800.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeMProductWidgetModel extends BaseStoryFeedModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    @Override
    public int getType() {
        return 800;
    }
}
