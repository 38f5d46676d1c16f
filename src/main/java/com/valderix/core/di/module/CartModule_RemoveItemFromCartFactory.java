/*
 * Provider<RemoveItemFromCart> over CartModule.removeItemFromCart. get() obtains ApiService,
 * Executor and MainThread from their providers each time and passes them through the static method
 * to the module. The module's result is then null-checked.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.RemoveItemFromCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_RemoveItemFromCartFactory
    implements Provider<RemoveItemFromCart> {
  /**
   * The module supplying the construction; only removeItemFromCart is called on it.
   */
  private final CartModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public CartModule_RemoveItemFromCartFactory(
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
  public RemoveItemFromCart get() {
    // Provider order follows the parameter list, and every call creates a new
    // RemoveItemFromCartInteractor.
    return removeItemFromCart(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static RemoveItemFromCart removeItemFromCart(
      CartModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // Dagger's check converts a null result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.removeItemFromCart(apiService, executor, mainThread));
  }
}
