/*
 * Story-detail product widget holding a widget bean and color, with no hUrl; getType returns 793,
 * matching the story-feed class of this name.
 */
package com.valderix.core.data.response.storyDetail;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeDProductWidgetModel extends BaseStoryDetailModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;

    @Override
    public int getType() {
        return 793;
    }
}
