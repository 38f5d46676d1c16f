/*
 * Declares the shared row type for the story feed: each subclass casts the model it receives to
 * its own type and binds it to its views.
 */
package com.valderix.core.ui.viewHolders.storyFeed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;

public abstract class BaseStoryFeedHolder extends RecyclerView.ViewHolder {

    public BaseStoryFeedHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseStoryFeedModel model);
}
