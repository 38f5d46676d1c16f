/*
 * Story-detail entry with no fields; getType always returns the fixed code 760.
 */
package com.valderix.core.data.response.storyDetail;

public class StoryEmptySpaceModel extends BaseStoryDetailModel {
    @Override
    public int getType() {
        return 760;
    }
}
