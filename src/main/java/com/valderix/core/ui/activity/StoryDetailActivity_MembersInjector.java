/*
 * Static setters that place a StoryDetailActivity's presenter and adapter into its fields; each
 * call only assigns, so the passed value, null included, replaces the old one.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.StoryDetailPresenter;
import com.valderix.core.ui.adapter.StoryDetailAdapter;

public final class StoryDetailActivity_MembersInjector {
  public static void injectPresenter(StoryDetailActivity instance, StoryDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(StoryDetailActivity instance, StoryDetailAdapter adapter) {
    instance.adapter = adapter;
  }
}
