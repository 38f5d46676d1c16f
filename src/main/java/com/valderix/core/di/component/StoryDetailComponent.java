/*
 * Declares the one inject entry point that takes a StoryDetailActivity to be supplied with its
 * dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.StoryDetailActivity;

public interface StoryDetailComponent {
    void inject(StoryDetailActivity storyDetailActivity);
}
