/*
 * Story-detail entry holding full and short content strings and a showFullContent flag that starts
 * false; getType returns 938.
 */
package com.valderix.core.data.response.storyDetail;

public class StoryWebViewModel extends BaseStoryDetailModel {
    public boolean showFullContent = false;
    public String fullContent;
    public String smallContent;

    @Override
    public int getType() {
        return 938;
    }
}
