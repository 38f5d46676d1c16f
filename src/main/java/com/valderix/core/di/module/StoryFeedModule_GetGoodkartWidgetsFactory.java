/*
 * Provider of GetGoodkartWidgets for Dagger, delegating to StoryFeedModule.getGoodkartWidgets. The
 * module and three dependency providers are fixed in the constructor. Each time, get() resolves
 * ApiService, Executor and MainThread, and the static helper builds and null-checks the
 * interactor.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryFeedModule_GetGoodkartWidgetsFactory implements Provider<GetGoodkartWidgets> {
  private final StoryFeedModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public StoryFeedModule_GetGoodkartWidgetsFactory(StoryFeedModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetGoodkartWidgets get() {
    // No result is kept, so repeated calls return separate GetGoodkartWidgetsInteractor objects.
    return getGoodkartWidgets(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Static entry point for callers whose dependencies are already resolved. A null return raises
   * NullPointerException.
   */
  public static GetGoodkartWidgets getGoodkartWidgets(StoryFeedModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getGoodkartWidgets(apiService, executor, mainThread));  }
}
