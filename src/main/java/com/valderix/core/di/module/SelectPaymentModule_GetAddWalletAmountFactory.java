/*
 * Provider of GetAddWalletAmount that forwards to SelectPaymentModule.getAddWalletAmount. The
 * constructor records the module and the ApiService, Executor and MainThread providers. On each
 * call, get() resolves them, and the static helper builds and null-checks the interactor.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetAddWalletAmount;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPaymentModule_GetAddWalletAmountFactory implements Provider<GetAddWalletAmount> {
  private final SelectPaymentModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SelectPaymentModule_GetAddWalletAmountFactory(SelectPaymentModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetAddWalletAmount get() {
    // With no caching, two calls give two distinct GetAddWalletAmountInteractor instances.
    return getAddWalletAmount(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Public and static, so a component can call it with instances it already holds. A null result
   * raises NullPointerException.
   */
  public static GetAddWalletAmount getAddWalletAmount(SelectPaymentModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getAddWalletAmount(apiService, executor, mainThread));  }
}
