/*
 * Provider of CartCheckout for Dagger that forwards to SelectAddressModule.cartCheckout. The
 * constructor keeps the module and three dependency providers. Then get() resolves ApiService,
 * Executor and MainThread in that order and lets the static helper build and null-check the
 * interactor.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_CartCheckoutFactory implements Provider<CartCheckout> {
  private final SelectAddressModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SelectAddressModule_CartCheckoutFactory(SelectAddressModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CartCheckout get() {
    // Nothing is cached here, so each call yields a new CartCheckoutInteractor.
    return cartCheckout(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Usable directly when the instances are in hand. A null from the module becomes a
   * NullPointerException.
   */
  public static CartCheckout cartCheckout(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.cartCheckout(apiService, executor, mainThread));  }
}
