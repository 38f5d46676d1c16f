/*
 * Story-feed product widget holding a widget bean, color, hUrl and a type string; getType returns
 * 801 whatever that string holds.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeNProductWidgetModel extends BaseStoryFeedModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;
    public String type;

    @Override
    public int getType() {
        return 801;
    }
}
