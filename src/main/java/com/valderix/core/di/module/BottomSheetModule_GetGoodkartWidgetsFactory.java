/*
 * Provider<OrderCancel> over BottomSheetModule.getGoodkartWidgets. get() draws ApiService,
 * Executor and MainThread from their providers at call time. It then hands them to the static
 * method, which forwards them to the module.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.OrderCancel;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomSheetModule_GetGoodkartWidgetsFactory
    implements Provider<OrderCancel> {
  /**
   * The module that builds the OrderCancelInteractor, held for the life of this provider.
   */
  private final BottomSheetModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public BottomSheetModule_GetGoodkartWidgetsFactory(
      BottomSheetModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public OrderCancel get() {
    // Collaborators are fetched anew on each call, so a provider that yields fresh objects gives
    // each OrderCancel its own.
    return getGoodkartWidgets(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static OrderCancel getGoodkartWidgets(
      BottomSheetModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        module.getGoodkartWidgets(apiService, executor, mainThread));
  }
}
