/*
 * Story-feed entry holding a list of HCTA items that starts empty, a zoom-animation flag that
 * starts false and a heading that starts null; getType returns 856.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.object.HCTA;

import java.util.ArrayList;

public class StoryFeedDynamicOptionsModel extends BaseStoryFeedModel {
    public ArrayList<HCTA> hctas = new ArrayList<>();
    public boolean showZoomAnimation = false;
    public String heading = null;

    @Override
    public int getType() {
        return 856;
    }
}
