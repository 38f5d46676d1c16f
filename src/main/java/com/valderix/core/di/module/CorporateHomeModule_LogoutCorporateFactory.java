/*
 * Provider<LogoutCorporate> over CorporateHomeModule.logoutCorporate. The instance get() resolves
 * its three collaborators from providers and delegates to the static method. Callers holding the
 * instances can use that static method directly.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.LogoutCorporate;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorporateHomeModule_LogoutCorporateFactory
    implements Provider<LogoutCorporate> {
  /**
   * The module instance supplying the construction; only logoutCorporate is invoked on it.
   */
  private final CorporateHomeModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public CorporateHomeModule_LogoutCorporateFactory(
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
  public LogoutCorporate get() {
    // Every call re-queries the providers and builds a new LogoutCorporateInteractor.
    return logoutCorporate(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static LogoutCorporate logoutCorporate(
      CorporateHomeModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null module result becomes NullPointerException via Dagger's Preconditions.
    return Preconditions.checkNotNullFromProvides(
        module.logoutCorporate(apiService, executor, mainThread));
  }
}
