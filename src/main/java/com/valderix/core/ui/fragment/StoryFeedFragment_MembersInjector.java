/*
 * Static helpers that set a StoryFeedFragment's presenter and adapter fields directly, replacing
 * any previous values.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.StoryFeedPresenter;
import com.valderix.core.ui.adapter.StoryFeedAdapter;

public final class StoryFeedFragment_MembersInjector {
  public static void injectPresenter(StoryFeedFragment instance, StoryFeedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(StoryFeedFragment instance, StoryFeedAdapter adapter) {
    instance.adapter = adapter;
  }
}
