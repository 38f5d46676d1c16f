/*
 * Dagger component contract for field-injecting a StoryFeedNuxActivity instance.
 */
package com.valderix.core.ui.activity;

public interface StoryFeedNuxActivity_GeneratedInjector {
  void injectStoryFeedNuxActivity(StoryFeedNuxActivity storyFeedNuxActivity);
}
