/*
 * Supplies GetGoodkartSearchResult objects on demand. get() asks three providers for an
 * ApiService, an Executor and a MainThread, then hands them to the static method. That method
 * builds the object through GoodkartSearchResultModule and rejects a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartSearchResult;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodkartSearchResultModule_GetGoodkartSearchResultFactory
    implements Provider<GetGoodkartSearchResult> {
  /**
   * Held as given, because the constructor does no null checks. A null module or provider only
   * fails, with NullPointerException, on the first get().
   */
  private final GoodkartSearchResultModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public GoodkartSearchResultModule_GetGoodkartSearchResultFactory(
      GoodkartSearchResultModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetGoodkartSearchResult get() {
    // Java evaluates arguments left to right, so the providers are asked for ApiService, then
    // Executor, then MainThread. No result is cached, so each call yields a new interactor.
    return getGoodkartSearchResult(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetGoodkartSearchResult getGoodkartSearchResult(
      GoodkartSearchResultModule module, ApiService service, Executor executor, MainThread thread) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(
        module.getGoodkartSearchResult(service, executor, thread));
  }
}
