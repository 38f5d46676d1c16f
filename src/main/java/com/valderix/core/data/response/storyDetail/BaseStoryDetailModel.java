/*
 * Common base for story-detail entries; each subclass shown returns a different getType code.
 */
package com.valderix.core.data.response.storyDetail;

public abstract class BaseStoryDetailModel {
    public abstract int getType();
}
