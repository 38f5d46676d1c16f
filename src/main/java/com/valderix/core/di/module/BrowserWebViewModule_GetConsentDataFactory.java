/*
 * Provider<GetConsentData> that defers to BrowserWebViewModule.getConsentData. get() resolves
 * ApiService, Executor and MainThread from their providers at each call and passes them through
 * the static method. That static method also serves callers that already hold the instances.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetConsentData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserWebViewModule_GetConsentDataFactory
    implements Provider<GetConsentData> {
  private final BrowserWebViewModule module;

  /**
   * Read only inside get(), so the ApiService is not resolved until a GetConsentData is requested.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public BrowserWebViewModule_GetConsentDataFactory(
      BrowserWebViewModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetConsentData get() {
    // Each call builds a new GetConsentDataInteractor.
    return getConsentData(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetConsentData getConsentData(
      BrowserWebViewModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // Dagger's null check turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.getConsentData(apiService, executor, mainThread));
  }
}
