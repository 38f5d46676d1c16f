/*
 * Exposes SelectAddressModule.mapAddressToCart as a Provider of MapAddressToCart. The module
 * instance and three dependency providers are fixed at construction. Each get() resolves the
 * providers and builds a new MapAddressToCartInteractor through the static helper.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_MapAddressToCartFactory implements Provider<MapAddressToCart> {
  private final SelectAddressModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SelectAddressModule_MapAddressToCartFactory(SelectAddressModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public MapAddressToCart get() {
    // If any provider throws while resolving, no interactor is built and the exception reaches the
    // caller.
    return mapAddressToCart(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static MapAddressToCart mapAddressToCart(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.mapAddressToCart(apiService, executor, mainThread));  }
}
