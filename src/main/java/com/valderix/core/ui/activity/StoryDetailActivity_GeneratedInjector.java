/*
 * Dagger component contract that field-injects a StoryDetailActivity instance.
 */
package com.valderix.core.ui.activity;

public interface StoryDetailActivity_GeneratedInjector {
  void injectStoryDetailActivity(StoryDetailActivity storyDetailActivity);
}
