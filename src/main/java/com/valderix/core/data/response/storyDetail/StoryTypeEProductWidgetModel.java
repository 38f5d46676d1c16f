/*
 * Story-detail product widget holding a widget bean with color and hUrl strings; getType returns
 * 545, the same code as the story-feed class of this name.
 */
package com.valderix.core.data.response.storyDetail;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeEProductWidgetModel extends BaseStoryDetailModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    @Override
    public int getType() {
        return 545;
    }
}
