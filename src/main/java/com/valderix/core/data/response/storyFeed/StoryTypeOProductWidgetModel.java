/*
 * Story-feed product widget with the same four fields as the N variant; getType returns 802,
 * whatever the type string holds.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeOProductWidgetModel extends BaseStoryFeedModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;
    public String type;

    @Override
    public int getType() {
        return 802;
    }
}
