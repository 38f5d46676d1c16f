/*
 * Supplies StoryDetailPresenter instances: get builds a new presenter from the context provider on
 * each call, and newInstance builds one from a given context. Neither one fills the injected
 * fields, which need the members injector.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class StoryDetailPresenter_Factory implements Provider<StoryDetailPresenter> {
  private final Provider<Context> contextProvider;

  public StoryDetailPresenter_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoryDetailPresenter get() {
    return new StoryDetailPresenter(contextProvider.get());
  }

  /** Proxies {@link StoryDetailPresenter#StoryDetailPresenter(Context)}. */
  public static StoryDetailPresenter newInstance(Context context) {
    return new StoryDetailPresenter(context);
  }
}
