/*
 * Story-detail entry with no fields; getType always returns the fixed code 57.
 */
package com.valderix.core.data.response.storyDetail;

public class ShareStoryDetailModel extends BaseStoryDetailModel {
    @Override
    public int getType() {
        return 57;
    }
}
