/*
 * Serves GetKeywordCategoryData on request. get() resolves an ApiService, an Executor and a
 * MainThread from three providers, then the static method has HomeScreenModule build the
 * interactor and rejects a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetKeywordCategoryData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeScreenModule_GetKeywordCategoryDataFactory
    implements Provider<GetKeywordCategoryData> {
  /**
   * Kept for every call. A null module is not caught here and only fails with NullPointerException
   * when get() reaches the module call.
   */
  private final HomeScreenModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeScreenModule_GetKeywordCategoryDataFactory(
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
  public GetKeywordCategoryData get() {
    // The providers are queried left to right and again on every call. No instance is cached, so
    // each call returns a new object.
    return getKeywordCategoryData(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetKeywordCategoryData getKeywordCategoryData(
      HomeScreenModule module, ApiService service, Executor executor, MainThread thread) {
    // checkNotNullFromProvides turns a null return from the module into NullPointerException, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(
        module.getKeywordCategoryData(service, executor, thread));
  }
}
