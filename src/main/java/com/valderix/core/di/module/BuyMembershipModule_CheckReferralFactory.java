/*
 * Provider<CheckReferral> that routes through BuyMembershipModule.checkReferral. get() resolves
 * its three collaborators lazily from providers and delegates to the static method. Callers with
 * ready instances may invoke that static method directly.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CheckReferral;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyMembershipModule_CheckReferralFactory
    implements Provider<CheckReferral> {
  /**
   * The module holding the construction logic, kept for the lifetime of this provider.
   */
  private final BuyMembershipModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public BuyMembershipModule_CheckReferralFactory(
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
  public CheckReferral get() {
    // Dependencies are resolved fresh on every call, in ApiService, Executor, MainThread order.
    return checkReferral(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static CheckReferral checkReferral(
      BuyMembershipModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null result triggers NullPointerException from Dagger's Preconditions.
    return Preconditions.checkNotNullFromProvides(
        module.checkReferral(apiService, executor, mainThread));
  }
}
