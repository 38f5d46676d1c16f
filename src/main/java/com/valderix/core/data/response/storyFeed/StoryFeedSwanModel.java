/*
 * Story-feed entry holding a sponsored-content object and a source string; getType returns the
 * fixed code 142.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.object.SponsoredContent;

public class StoryFeedSwanModel extends BaseStoryFeedModel {
    public SponsoredContent sponsoredContent;
    public String source;

    @Override
    public int getType() {
        return 142;
    }
}
