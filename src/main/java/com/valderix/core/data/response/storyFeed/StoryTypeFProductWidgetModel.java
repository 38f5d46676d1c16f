/*
 * Story-feed product widget holding a widget bean, color, hUrl and an isOfferProduct flag that
 * starts false; getType returns 829 whatever the flag's value.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class StoryTypeFProductWidgetModel extends BaseStoryFeedModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public boolean isOfferProduct = false;
    public String color;
    public String hUrl;

    @Override
    public int getType() {
        return 829;
    }
}
