/*
 * Provider<AddItemToCart> backed by CartModule.addItemToCart. get() fetches ApiService, Executor
 * and MainThread from their providers and hands them to the static method. That method calls the
 * module and rejects a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_AddItemToCartFactory
    implements Provider<AddItemToCart> {
  /**
   * The CartModule instance whose addItemToCart does the construction.
   */
  private final CartModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public CartModule_AddItemToCartFactory(
      CartModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AddItemToCart get() {
    // Collaborators are resolved per call, so nothing is fixed at construction time. Each call
    // builds a new AddItemToCartInteractor.
    return addItemToCart(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static AddItemToCart addItemToCart(
      CartModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.addItemToCart(apiService, executor, mainThread));
  }
}
