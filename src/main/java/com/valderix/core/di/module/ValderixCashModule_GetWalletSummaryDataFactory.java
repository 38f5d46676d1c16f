/*
 * Provides GetWalletSummaryData on demand. Three providers supply the dependencies at call time,
 * ValderixCashModule builds the interactor, and the static method rejects a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetWalletSummaryData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValderixCashModule_GetWalletSummaryDataFactory
    implements Provider<GetWalletSummaryData> {
  /**
   * Stored as passed; no validation happens until get() calls the module.
   */
  private final ValderixCashModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public ValderixCashModule_GetWalletSummaryDataFactory(
      ValderixCashModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    // Only assigns fields, so constructing the factory triggers no provider lookup.
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetWalletSummaryData get() {
    // Dependencies are fetched anew on every call, so each call returns a distinct
    // GetWalletSummaryDataInteractor.
    return getWalletSummaryData(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetWalletSummaryData getWalletSummaryData(
      ValderixCashModule module, ApiService service, Executor executor, MainThread thread) {
    // A null from module.getWalletSummaryData raises NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(
        module.getWalletSummaryData(service, executor, thread));
  }
}
