/*
 * Supplies GetUniversalSearchData instances to the dependency graph by delegating to
 * StoryDetailModule. create stores the module and three providers. Each get call then pulls an
 * ApiService, an Executor and a MainThread from them and passes them, in that order, to the static
 * getUniversalSearchData, which calls the module and rejects a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryDetailModule_GetUniversalSearchDataFactory implements Factory<GetUniversalSearchData> {
  private final StoryDetailModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public StoryDetailModule_GetUniversalSearchDataFactory(StoryDetailModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetUniversalSearchData get() {
    // Nothing is cached here: every call asks each provider again and calls the module again, so
    // whether instances are shared depends on how the providers are scoped.
    return getUniversalSearchData(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static StoryDetailModule_GetUniversalSearchDataFactory create(StoryDetailModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new StoryDetailModule_GetUniversalSearchDataFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Proxies {@link StoryDetailModule#getUniversalSearchData(ApiService, Executor, MainThread)}.
   */
  public static GetUniversalSearchData getUniversalSearchData(StoryDetailModule instance,
      ApiService apiService, Executor executor, MainThread mainThread) {
    GetUniversalSearchData universalSearchData = instance.getUniversalSearchData(apiService, executor, mainThread);
    // A null from the module fails at once with a NullPointerException carrying this message, so
    // get never hands null to a caller.
    Preconditions.checkNotNull(universalSearchData, "Cannot return null from a non-@Nullable @Provides method");
    return universalSearchData;
  }
}
