/*
 * Supplies GetUniversalSearchData by resolving its three dependencies from providers on each
 * request. It passes them to HomeSearchModule, whose UniversalSearchInteractor is null-checked
 * before being returned.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchModule_GetUniversalSearchDataFactory
    implements Provider<GetUniversalSearchData> {
  /**
   * Used on every call; the constructor accepts a null here without complaint, and the failure
   * appears at first get().
   */
  private final HomeSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeSearchModule_GetUniversalSearchDataFactory(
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
  public GetUniversalSearchData get() {
    // Argument evaluation order makes ApiService the first provider asked and MainThread the last.
    // Nothing is retained afterward.
    return getUniversalSearchData(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetUniversalSearchData getUniversalSearchData(
      HomeSearchModule module, ApiService service, Executor executor, MainThread thread) {
    // A null from module.getUniversalSearchData is turned into NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(
        module.getUniversalSearchData(service, executor, thread));
  }
}
