/*
 * Provider of GetTabFeed backed by StoryFeedModule.getTabFeed. Each get() resolves the three
 * dependency providers and calls the static helper, which invokes the module method and rejects a
 * null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetTabFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no mutable state; all four fields are final and set once.
 */
public final class StoryFeedModule_GetTabFeedFactory implements Provider<GetTabFeed> {
  private final StoryFeedModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public StoryFeedModule_GetTabFeedFactory(StoryFeedModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetTabFeed get() {
    // A provider that throws stops the call before any interactor is created.
    return getTabFeed(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Public, so the module method can be called with dependencies that are already resolved.
   */
  public static GetTabFeed getTabFeed(StoryFeedModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getTabFeed(apiService, executor, mainThread));  }
}
