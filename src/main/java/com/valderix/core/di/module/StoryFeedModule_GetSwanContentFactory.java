/*
 * Supplies GetSwanContent instances to the dependency graph by delegating to StoryFeedModule. The
 * constructor or create keeps the module and providers for ApiService, Executor and MainThread.
 * get resolves those three and forwards them to the static getSwanContent, which calls the
 * module's method and checks the result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryFeedModule_GetSwanContentFactory implements Factory<GetSwanContent> {
  private final StoryFeedModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public StoryFeedModule_GetSwanContentFactory(StoryFeedModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetSwanContent get() {
    // Providers are resolved left to right on every call and nothing is memoized, so two get calls
    // mean two module calls.
    return getSwanContent(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static StoryFeedModule_GetSwanContentFactory create(StoryFeedModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new StoryFeedModule_GetSwanContentFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Proxies {@link StoryFeedModule#getSwanContent(ApiService, Executor, MainThread)}.
   */
  public static GetSwanContent getSwanContent(StoryFeedModule instance, ApiService apiService,
      Executor executor, MainThread mainThread) {
    GetSwanContent swanContent = instance.getSwanContent(apiService, executor, mainThread);
    // Turns a null result into a NullPointerException with this message instead of letting null
    // reach the injection site.
    Preconditions.checkNotNull(swanContent, "Cannot return null from a non-@Nullable @Provides method");
    return swanContent;
  }
}
