/*
 * Supplies OrderProceed objects. get() resolves three dependencies from providers, and the static
 * method builds through MerchantModule.onOrderProceed and refuses a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.OrderProceed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantModule_OnOrderProceedFactory implements Provider<OrderProceed> {
  /**
   * Assigned once in the constructor without validation. It holds no other state, so get() may be
   * called repeatedly.
   */
  private final MerchantModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public MerchantModule_OnOrderProceedFactory(
      MerchantModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public OrderProceed get() {
    // Each call re-fetches ApiService, Executor and MainThread in that order and returns a new
    // instance.
    return onOrderProceed(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static OrderProceed onOrderProceed(
      MerchantModule module, ApiService service, Executor executor, MainThread thread) {
    // checkNotNullFromProvides throws NullPointerException if module.onOrderProceed returns null.
    return Preconditions.checkNotNullFromProvides(module.onOrderProceed(service, executor, thread));
  }
}
