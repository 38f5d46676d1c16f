/*
 * Supplies StoryFeedPresenter instances: get builds a fresh presenter from the context provider on
 * each call, so no instance is shared between callers, and newInstance builds one from a given
 * context.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class StoryFeedPresenter_Factory implements Provider<StoryFeedPresenter> {
  private final Provider<Context> contextProvider;

  public StoryFeedPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoryFeedPresenter get() {
    return new StoryFeedPresenter(contextProvider.get());
  }

  /** Proxies {@link StoryFeedPresenter#StoryFeedPresenter(Context)}. */
  public static StoryFeedPresenter newInstance(Context context) {
    return new StoryFeedPresenter(context);
  }
}
