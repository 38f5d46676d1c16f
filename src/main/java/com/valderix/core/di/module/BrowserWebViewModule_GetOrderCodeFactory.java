/*
 * Provider<GetOrderCode> backed by BrowserWebViewModule.getOrderCode. get() obtains ApiService,
 * Executor and MainThread from their providers, then calls the static method, which forwards to
 * the module and null-checks the result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOrderCode;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserWebViewModule_GetOrderCodeFactory
    implements Provider<GetOrderCode> {
  /**
   * The module instance; this class only calls getOrderCode on it.
   */
  private final BrowserWebViewModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public BrowserWebViewModule_GetOrderCodeFactory(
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
  public GetOrderCode get() {
    // Providers are queried in parameter order on every call, and each call yields a new
    // GetOrderCodeInteractor.
    return getOrderCode(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetOrderCode getOrderCode(
      BrowserWebViewModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.getOrderCode(apiService, executor, mainThread));
  }
}
