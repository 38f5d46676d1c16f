/*
 * Supplies GetSwanContent instances by delegating to TipDetailPresenterModule.getSwanContent. Each
 * get resolves ApiService, Executor and MainThread from the providers given to create. It passes
 * them through the static getSwanContent, which calls the module and rejects null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TipDetailPresenterModule_GetSwanContentFactory implements Factory<GetSwanContent> {
  /**
   * Only this module's getSwanContent is used; this factory does not depend on the StoryFeedModule
   * factory for the same type.
   */
  private final TipDetailPresenterModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public TipDetailPresenterModule_GetSwanContentFactory(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetSwanContent get() {
    // No caching: each call resolves the three providers and calls the module again.
    return getSwanContent(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static TipDetailPresenterModule_GetSwanContentFactory create(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new TipDetailPresenterModule_GetSwanContentFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Proxies {@link TipDetailPresenterModule#getSwanContent(ApiService, Executor, MainThread)}.
   */
  public static GetSwanContent getSwanContent(TipDetailPresenterModule instance,
      ApiService apiService, Executor executor, MainThread mainThread) {
    GetSwanContent swanContent = instance.getSwanContent(apiService, executor, mainThread);
    // Throws NullPointerException with this message if the module returns null, so a
    // GetSwanContent supplied by get is never null.
    Preconditions.checkNotNull(swanContent, "Cannot return null from a non-@Nullable @Provides method");
    return swanContent;
  }
}
