/*
 * Declares the callbacks of a story feed: rows appended or inserted at a position, one or many at
 * a time, a clear-all, progress and toolbar display, player seeking, an animation, and Intents
 * started for results.
 */
package com.valderix.core.contract;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.ActivityOptionsCompat;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface StoryFeed {

    interface View extends BaseView{
        void showToolBar();
        void addItems(ArrayList<BaseStoryFeedModel> storyFeedModels);
        /**
         * Both the single and the list form insert at the given position, while addItems takes no
         * position.
         */
        void addItemAtPosition(BaseStoryFeedModel baseStoryFeedModel, int position);
        void addItemsAtPosition(ArrayList<BaseStoryFeedModel> storyFeedModels, int position);
        /**
         * Takes ActivityOptionsCompat alongside the request code, for starts that need options
         * such as transitions, which moveToNextScreenForResult cannot pass.
         */
        void startActivityWithOptions(Intent intent, int requestCode, ActivityOptionsCompat activityOptionsCompat);
        void seekPlayerViewToPosition(long progress);
        void showProgressBar();
        void hideProgressBar();
        void clearAllData();
        Context getActivityContext();
        void moveToNextScreenForResult(Intent intent, int requestCode);
        void showGoodOptionAnimation();
    }
}
