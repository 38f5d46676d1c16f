/*
 * Common base for story-feed entries; each subclass shown returns a different getType code.
 */
package com.valderix.core.data.response.storyFeed;

public abstract class BaseStoryFeedModel {
    public abstract int getType();
}
