/*
 * Provider<CorporateVerify> backed by CorporateVerifyModule.verifyCorporate. get() resolves the
 * three collaborators from their providers at call time and hands them to the static method. That
 * method invokes the module and null-checks the result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CorporateVerify;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorporateVerifyModule_VerifyCorporateFactory
    implements Provider<CorporateVerify> {
  /**
   * The module instance; only verifyCorporate is called on it.
   */
  private final CorporateVerifyModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public CorporateVerifyModule_VerifyCorporateFactory(
      CorporateVerifyModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CorporateVerify get() {
    // Providers are queried in parameter order on each call, and each call yields a new
    // CorporateVerifyInteractor.
    return verifyCorporate(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static CorporateVerify verifyCorporate(
      CorporateVerifyModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.verifyCorporate(apiService, executor, mainThread));
  }
}
