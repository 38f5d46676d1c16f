/*
 * Supplies GetSwanContent by pulling its three dependencies from providers and building through
 * HomeScreenModule, not GoodkartSearchResultModule. The result is null-checked before it is
 * returned.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeScreenModule_GetSwanContentFactory implements Provider<GetSwanContent> {
  /**
   * Ties this factory to HomeScreenModule. The constructor stores it unchecked, so a null fails
   * only on first use.
   */
  private final HomeScreenModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeScreenModule_GetSwanContentFactory(
      HomeScreenModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetSwanContent get() {
    // Each call fetches fresh values from the three providers in argument order and builds a new
    // GetSwanContentInteractor.
    return getSwanContent(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetSwanContent getSwanContent(
      HomeScreenModule module, ApiService service, Executor executor, MainThread thread) {
    // A null from module.getSwanContent raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.getSwanContent(service, executor, thread));
  }
}
