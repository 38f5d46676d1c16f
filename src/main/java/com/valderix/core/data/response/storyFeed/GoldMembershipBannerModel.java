/*
 * Story-feed entry holding two strings, dLink and url; getType returns the fixed code 833.
 */
package com.valderix.core.data.response.storyFeed;

public class GoldMembershipBannerModel extends BaseStoryFeedModel {
    public String dLink;
    public String url;

    @Override
    public int getType() {
        return 833;
    }
}
