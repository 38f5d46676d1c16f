/*
 * Sets each of StoryFeedPresenter's four use-case fields by direct assignment, so those fields
 * must be non-private and in this package. Each call overwrites the previous value without checks.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetStoryFeed;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetTabFeed;

public final class StoryFeedPresenter_MembersInjector {
    /**
     * A null argument is stored as null; nothing here validates it.
     */
    public static void injectGetStoryFeed(StoryFeedPresenter instance, GetStoryFeed getStoryFeed) {
        instance.getStoryFeed = getStoryFeed;
    }
    
    public static void injectGetSwanContent(StoryFeedPresenter instance, GetSwanContent getSwanContent) {
        instance.getSwanContent = getSwanContent;
    }
    
    public static void injectGetGoodkartWidgets(StoryFeedPresenter instance, GetGoodkartWidgets getGoodkartWidgets) {
        instance.getGoodkartWidgets = getGoodkartWidgets;
    }
    
    public static void injectGetTabFeed(StoryFeedPresenter instance, GetTabFeed getTabFeed) {
        instance.getTabFeed = getTabFeed;
    }
}
