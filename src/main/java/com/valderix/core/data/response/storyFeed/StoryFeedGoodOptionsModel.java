/*
 * Story-feed entry with the same three fields as the dynamic-options entry (HCTA list, zoom flag,
 * heading); getType alone differs, returning 846.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.object.HCTA;

import java.util.ArrayList;

public class StoryFeedGoodOptionsModel extends BaseStoryFeedModel {
    public ArrayList<HCTA> hctas = new ArrayList<>();
    public boolean showZoomAnimation = false;
    public String heading = null;

    @Override
    public int getType() {
        return 846;
    }
}
