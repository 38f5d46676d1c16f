/*
 * Provider<GetGoodkartSearch> over GoodkartSearchModule.getGoodkartSearch. The instance get()
 * resolves its three collaborators from providers on every call and delegates to the static
 * method. Callers with ready instances may call that static method directly.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartSearch;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodkartSearchModule_GetGoodkartSearchFactory
    implements Provider<GetGoodkartSearch> {
  /**
   * The module whose getGoodkartSearch does the construction.
   */
  private final GoodkartSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public GoodkartSearchModule_GetGoodkartSearchFactory(
      GoodkartSearchModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetGoodkartSearch get() {
    // Providers are queried in ApiService, Executor, MainThread order, and each call builds a new
    // GetGoodkartSearchInteractor.
    return getGoodkartSearch(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetGoodkartSearch getGoodkartSearch(
      GoodkartSearchModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.getGoodkartSearch(apiService, executor, mainThread));
  }
}
