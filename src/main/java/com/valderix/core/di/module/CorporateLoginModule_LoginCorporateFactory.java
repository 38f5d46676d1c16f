/*
 * Provider<CorporateLogin> that delegates to CorporateLoginModule.loginCorporate. get() fetches
 * ApiService, Executor and MainThread from their providers each time and passes them to the static
 * method. That method forwards them to the module and rejects null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CorporateLogin;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorporateLoginModule_LoginCorporateFactory
    implements Provider<CorporateLogin> {
  /**
   * The module whose loginCorporate performs the construction.
   */
  private final CorporateLoginModule module;

  /**
   * Not read until get() runs, so construction resolves no dependencies.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public CorporateLoginModule_LoginCorporateFactory(
      CorporateLoginModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CorporateLogin get() {
    // Each call produces a new CorporateLoginInteractor.
    return loginCorporate(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static CorporateLogin loginCorporate(
      CorporateLoginModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // checkNotNullFromProvides throws NullPointerException if loginCorporate returns null.
    return Preconditions.checkNotNullFromProvides(
        module.loginCorporate(apiService, executor, mainThread));
  }
}
