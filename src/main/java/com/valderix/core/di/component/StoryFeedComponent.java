/*
 * Declares the one inject entry point that takes a StoryFeedFragment, a fragment rather than an
 * activity, to be supplied with dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.fragment.StoryFeedFragment;

public interface StoryFeedComponent {
    void inject(StoryFeedFragment storyFeedFragment);
}
