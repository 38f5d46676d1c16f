/*
 * Provider<GetShieldSubsInfo> backed by GoldMembershipModule.getShieldSubInfo. get() pulls its
 * three collaborators from providers each time and passes them through the static method, which
 * calls the module and rejects null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetShieldSubsInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoldMembershipModule_GetShieldSubInfoFactory
    implements Provider<GetShieldSubsInfo> {
  /**
   * The module instance; only getShieldSubInfo is invoked on it.
   */
  private final GoldMembershipModule module;

  /**
   * Consulted lazily in get(), never at construction.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public GoldMembershipModule_GetShieldSubInfoFactory(
      GoldMembershipModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetShieldSubsInfo get() {
    // Arguments resolve left to right, and each call builds a new GetShieldSubInfoInteractor.
    return getShieldSubInfo(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetShieldSubsInfo getShieldSubInfo(
      GoldMembershipModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.getShieldSubInfo(apiService, executor, mainThread));
  }
}
