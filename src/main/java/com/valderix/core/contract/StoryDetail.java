/*
 * Declares the callbacks of a story-detail screen: rows of BaseStoryDetailModel, video play and
 * stop for a TabStoriesBean, player seeking, web content as a body String, an app bar set from the
 * story, row removal by position and Intents started for results.
 */
package com.valderix.core.contract;

import android.app.Activity;
import android.content.Intent;
import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.data.response.storyDetail.BaseStoryDetailModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface StoryDetail {

    interface View extends BaseView{
        void showProgressDialog();
        void playVideo(GetStoryFeedResponse.TabStoriesBean story);
        void stopVideo(GetStoryFeedResponse.TabStoriesBean story);
        void hideProgressDialog();
        void updateWebContent(String body);
        void setUpAppBar(GetStoryFeedResponse.TabStoriesBean tabStoriesBean);
        void seekPlayerViewToPosition(long milliSeconds);
        void removeItemAtPosition(int position);
        void moveToNextScreenForResult(Intent intent, int requestCode);

        /**
         * Returns an Activity, not just a Context, so callers can use it where an Activity is
         * required.
         */
        Activity getActivityContext();

        void addItems(ArrayList<BaseStoryDetailModel> data);
    }
}
