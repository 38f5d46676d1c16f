/*
 * Provider<CheckoutProductPackage> over BuyMembershipModule.checkoutProductPackage. The instance
 * get() pulls ApiService, Executor and MainThread from their providers and passes them to the
 * static method. That method forwards them to the module and guards against null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyMembershipModule_CheckoutProductPackageFactory
    implements Provider<CheckoutProductPackage> {
  private final BuyMembershipModule module;

  /**
   * Not consulted until get() runs, so creating this provider does not resolve the ApiService.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public BuyMembershipModule_CheckoutProductPackageFactory(
      BuyMembershipModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CheckoutProductPackage get() {
    // Each call results in a new CheckoutProductPackageInteractor.
    return checkoutProductPackage(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static CheckoutProductPackage checkoutProductPackage(
      BuyMembershipModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, which
    // keeps null out of injection sites.
    return Preconditions.checkNotNullFromProvides(
        module.checkoutProductPackage(apiService, executor, mainThread));
  }
}
