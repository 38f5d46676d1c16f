/*
 * Story-feed entry with no fields; getType always returns the fixed code 9012.
 */
package com.valderix.core.data.response.storyFeed;

public class StoryFeedAddDoctor extends BaseStoryFeedModel {
    @Override
    public int getType() {
        return 9012;
    }
}
