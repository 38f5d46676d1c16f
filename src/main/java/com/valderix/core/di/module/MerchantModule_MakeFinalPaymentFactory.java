/*
 * Provides FinalPayment on request. It fetches an ApiService, an Executor and a MainThread from
 * providers, has MerchantModule.makeFinalPayment build the interactor, and rejects null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantModule_MakeFinalPaymentFactory implements Provider<FinalPayment> {
  /**
   * Stored unchecked; a null module or provider surfaces as NullPointerException on the first
   * get().
   */
  private final MerchantModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public MerchantModule_MakeFinalPaymentFactory(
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
  public FinalPayment get() {
    // The providers are asked in argument order every time, and nothing is cached, so each call
    // yields a new FinalPaymentInteractor.
    return makeFinalPayment(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static FinalPayment makeFinalPayment(
      MerchantModule module, ApiService service, Executor executor, MainThread thread) {
    // Static, so a caller holding the dependencies can skip the factory. A null return becomes
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.makeFinalPayment(service, executor, thread));
  }
}
