/*
 * Provider<GetCorporateTabFeed> backed by CorporateHomeModule.getCorporateTabFeed. get() pulls
 * ApiService, Executor and MainThread from their providers on every call. It passes them through
 * the static method, which invokes the module and null-checks the result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetCorporateTabFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorporateHomeModule_GetCorporateTabFeedFactory
    implements Provider<GetCorporateTabFeed> {
  private final CorporateHomeModule module;

  /**
   * Resolved only inside get(), so constructing this provider touches no ApiService.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public CorporateHomeModule_GetCorporateTabFeedFactory(
      CorporateHomeModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetCorporateTabFeed get() {
    // Arguments resolve left to right, and each call gives a new GetCorporateTabFeedInteractor.
    return getCorporateTabFeed(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetCorporateTabFeed getCorporateTabFeed(
      CorporateHomeModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.getCorporateTabFeed(apiService, executor, mainThread));
  }
}
