/*
 * Turns StoryFeedModule.getStoryFeed into a Provider of GetStoryFeed. Its get() draws one value
 * from each of the ApiService, Executor and MainThread providers and passes them, with the stored
 * module, to the static helper.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetStoryFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryFeedModule_GetStoryFeedFactory implements Provider<GetStoryFeed> {
  private final StoryFeedModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Only keeps references; resolution waits until get() is called.
   */
  public StoryFeedModule_GetStoryFeedFactory(StoryFeedModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetStoryFeed get() {
    // Left-to-right evaluation fixes the order: ApiService, then Executor, then MainThread.
    return getStoryFeed(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetStoryFeed getStoryFeed(StoryFeedModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getStoryFeed(apiService, executor, mainThread));  }
}
