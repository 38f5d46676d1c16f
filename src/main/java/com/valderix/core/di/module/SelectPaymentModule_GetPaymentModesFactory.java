/*
 * Dagger's Provider for GetPaymentModes. It keeps SelectPaymentModule and three dependency
 * providers, and on get() resolves ApiService, Executor and MainThread in that order before
 * passing them to getPaymentModes through the static helper.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetPaymentModes;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPaymentModule_GetPaymentModesFactory implements Provider<GetPaymentModes> {
  private final SelectPaymentModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Storing providers rather than instances means each get() uses whatever the providers return at
   * that moment.
   */
  public SelectPaymentModule_GetPaymentModesFactory(SelectPaymentModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetPaymentModes get() {
    // A new GetPaymentModesInteractor comes back each time.
    return getPaymentModes(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetPaymentModes getPaymentModes(SelectPaymentModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // Rejects a null interactor with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getPaymentModes(apiService, executor, mainThread));  }
}
