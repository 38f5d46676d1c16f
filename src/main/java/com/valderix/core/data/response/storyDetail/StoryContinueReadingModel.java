/*
 * Story-detail entry with a loading flag that starts false; getType returns 934.
 */
package com.valderix.core.data.response.storyDetail;

public class StoryContinueReadingModel extends BaseStoryDetailModel {
    public boolean isLoading = false;

    @Override
    public int getType() {
        return 934;
    }
}
