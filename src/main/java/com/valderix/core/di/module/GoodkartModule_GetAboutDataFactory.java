/*
 * Provider<GetGoodkartConfig> that delegates to GoodkartModule.getAboutData. get() resolves
 * ApiService, Executor and MainThread from their providers at call time and passes them to the
 * static method. That method invokes the module and null-checks what it returns.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartConfig;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodkartModule_GetAboutDataFactory
    implements Provider<GetGoodkartConfig> {
  private final GoodkartModule module;

  /**
   * Read only inside get(), so building this provider resolves nothing.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public GoodkartModule_GetAboutDataFactory(
      GoodkartModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetGoodkartConfig get() {
    // Each call yields a new GetGoodkartConfigInteractor.
    return getAboutData(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetGoodkartConfig getAboutData(
      GoodkartModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null result raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        module.getAboutData(apiService, executor, mainThread));
  }
}
