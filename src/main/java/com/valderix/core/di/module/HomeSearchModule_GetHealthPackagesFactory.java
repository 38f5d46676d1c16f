/*
 * Provides GetHealthPackages on demand. Dependencies come from three providers at call time,
 * HomeSearchModule builds the interactor, and a null result is refused.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetHealthPackages;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchModule_GetHealthPackagesFactory implements Provider<GetHealthPackages> {
  /**
   * Assigned once and never reassigned. The constructor performs no null checks on it or on the
   * providers.
   */
  private final HomeSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeSearchModule_GetHealthPackagesFactory(
      HomeSearchModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetHealthPackages get() {
    // Dependencies are resolved per call in argument order, so each call produces its own
    // GetHealthPackagesInteractor.
    return getHealthPackages(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetHealthPackages getHealthPackages(
      HomeSearchModule module, ApiService service, Executor executor, MainThread thread) {
    // Throws NullPointerException if module.getHealthPackages returns null; otherwise it returns
    // the object unchanged.
    return Preconditions.checkNotNullFromProvides(
        module.getHealthPackages(service, executor, thread));
  }
}
