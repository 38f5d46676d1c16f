package com.valderix.core.di.module;

import com.valderix.core.domain.GetTabFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryFeedModule_GetTabFeedFactory implements Provider {
  /**
   * Runs getTabFeed on the module and throws NullPointerException on a null result, so GetTabFeed
   * is never null.
   */
  public static GetTabFeed getTabFeed(StoryFeedModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getTabFeed(apiService, executor, mainThread));  }
}
