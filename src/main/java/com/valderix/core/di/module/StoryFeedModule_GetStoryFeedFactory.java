package com.valderix.core.di.module;

import com.valderix.core.domain.GetStoryFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryFeedModule_GetStoryFeedFactory implements Provider {
  /**
   * Delegates to the module's getStoryFeed and throws NullPointerException instead of returning a
   * null GetStoryFeed.
   */
  public static GetStoryFeed getStoryFeed(StoryFeedModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getStoryFeed(apiService, executor, mainThread));  }
}
