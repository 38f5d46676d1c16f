/*
 * Callback for a tap on a story, which receives the tapped story bean, its CardView and a
 * transition-name string.
 */
package com.valderix.core.data.response.storyFeed;

import androidx.cardview.widget.CardView;

import com.valderix.core.apiResponse.GetStoryFeedResponse;

public interface StoryFeedClickListener {
    void onStoryItemClick(GetStoryFeedResponse.TabStoriesBean storiesBean, CardView cardView, String transitionName);
}
