/*
 * Provider of GetPartnerConfig that delegates to SwanFeedModule.getPartnerConfig. The constructor
 * records the module and three dependency providers. Then get() resolves ApiService, Executor and
 * MainThread in that order, and the static helper builds and null-checks the result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetPartnerConfig;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwanFeedModule_GetPartnerConfigFactory implements Provider<GetPartnerConfig> {
  private final SwanFeedModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SwanFeedModule_GetPartnerConfigFactory(SwanFeedModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetPartnerConfig get() {
    // Nothing is cached, so each call returns a new GetPartnerConfigImpl.
    return getPartnerConfig(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Direct entry point for callers that already hold the dependencies. A null from the module
   * raises NullPointerException.
   */
  public static GetPartnerConfig getPartnerConfig(SwanFeedModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getPartnerConfig(apiService, executor, mainThread));  }
}
