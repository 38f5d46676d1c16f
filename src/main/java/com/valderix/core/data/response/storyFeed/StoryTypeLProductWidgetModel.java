/*
 * Story-feed product widget with the same fields as the F variant, offer flag included; getType
 * returns 613 instead, whatever the flag's value.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeLProductWidgetModel extends BaseStoryFeedModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public boolean isOfferProduct = false;
    public String color;
    public String hUrl;

    @Override
    public int getType() {
        return 613;
    }
}
