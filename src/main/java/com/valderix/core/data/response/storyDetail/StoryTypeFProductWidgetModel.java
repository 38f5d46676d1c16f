/*
 * Story-detail product widget holding a widget bean, color and hUrl, but no offer flag, unlike its
 * story-feed namesake; getType returns 829.
 */
package com.valderix.core.data.response.storyDetail;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeFProductWidgetModel extends BaseStoryDetailModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    @Override
    public int getType() {
        return 829;
    }
}
