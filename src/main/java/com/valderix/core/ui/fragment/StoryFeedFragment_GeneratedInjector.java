/*
 * Declares the single injection entry point for a StoryFeedFragment.
 */
package com.valderix.core.ui.fragment;

public interface StoryFeedFragment_GeneratedInjector {
  void injectStoryFeedFragment(StoryFeedFragment storyFeedFragment);
}
