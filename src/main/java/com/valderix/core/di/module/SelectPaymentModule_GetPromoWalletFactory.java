/*
 * Provider of GetPromoWallet built on SelectPaymentModule.getPromoWallet. Each get() takes a value
 * from the ApiService, Executor and MainThread providers and hands them, with the module, to the
 * static helper, which returns a null-checked GetPromoWalletInteractor.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetPromoWallet;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPaymentModule_GetPromoWalletFactory implements Provider<GetPromoWallet> {
  private final SelectPaymentModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SelectPaymentModule_GetPromoWalletFactory(SelectPaymentModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetPromoWallet get() {
    // An exception from any provider stops construction and propagates to the caller.
    return getPromoWallet(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Callable without a factory instance when the dependencies are already resolved.
   */
  public static GetPromoWallet getPromoWallet(SelectPaymentModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getPromoWallet(apiService, executor, mainThread));  }
}
