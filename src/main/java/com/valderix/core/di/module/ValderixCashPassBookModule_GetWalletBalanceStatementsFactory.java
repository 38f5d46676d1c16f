/*
 * Supplies GetWalletBalanceStatements on request. It resolves an ApiService, an Executor and a
 * MainThread from providers, lets ValderixCashPassBookModule build the interactor, and refuses a
 * null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetWalletBalanceStatements;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValderixCashPassBookModule_GetWalletBalanceStatementsFactory
    implements Provider<GetWalletBalanceStatements> {
  /**
   * Stored without validation, like the three providers; a null in any of them fails with
   * NullPointerException on the first get().
   */
  private final ValderixCashPassBookModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public ValderixCashPassBookModule_GetWalletBalanceStatementsFactory(
      ValderixCashPassBookModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetWalletBalanceStatements get() {
    // Every call fetches the dependencies again, in argument order, and builds a new interactor;
    // nothing is cached.
    return getWalletBalanceStatements(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetWalletBalanceStatements getWalletBalanceStatements(
      ValderixCashPassBookModule module, ApiService service, Executor executor, MainThread thread) {
    // checkNotNullFromProvides throws NullPointerException if module.getWalletBalanceStatements
    // returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(
        module.getWalletBalanceStatements(service, executor, thread));
  }
}
