/*
 * Supplies GetUniversalSearchData instances by delegating to
 * TipDetailPresenterModule.getUniversalSearchData. The constructor or create records the module
 * and three providers. get resolves an ApiService, an Executor and a MainThread and forwards them
 * to the static getUniversalSearchData, which calls the module and checks the result for null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TipDetailPresenterModule_GetUniversalSearchDataFactory implements Factory<GetUniversalSearchData> {
  /**
   * Module whose getUniversalSearchData receives every call; it is stored as given, with no null
   * check.
   */
  private final TipDetailPresenterModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public TipDetailPresenterModule_GetUniversalSearchDataFactory(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetUniversalSearchData get() {
    // Java evaluates arguments left to right, so the ApiService provider is asked first. A
    // provider that throws stops the call before the module is reached.
    return getUniversalSearchData(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static TipDetailPresenterModule_GetUniversalSearchDataFactory create(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new TipDetailPresenterModule_GetUniversalSearchDataFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Proxies {@link TipDetailPresenterModule#getUniversalSearchData(ApiService, Executor, MainThread)}.
   */
  public static GetUniversalSearchData getUniversalSearchData(TipDetailPresenterModule instance,
      ApiService apiService, Executor executor, MainThread mainThread) {
    GetUniversalSearchData universalSearchData = instance.getUniversalSearchData(apiService, executor, mainThread);
    // Rejects a null result with a NullPointerException carrying this message.
    Preconditions.checkNotNull(universalSearchData, "Cannot return null from a non-@Nullable @Provides method");
    return universalSearchData;
  }
}
