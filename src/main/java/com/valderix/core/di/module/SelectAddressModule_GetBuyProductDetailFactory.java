/*
 * Dagger factory giving a Provider of GetBuyProductDetail. It calls
 * SelectAddressModule.getBuyProductDetail with dependencies freshly taken from its ApiService,
 * Executor and MainThread providers, and rejects a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All four fields are final and set once in the constructor, so one instance can serve many get()
 * calls.
 */
public final class SelectAddressModule_GetBuyProductDetailFactory implements Provider<GetBuyProductDetail> {
  private final SelectAddressModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SelectAddressModule_GetBuyProductDetailFactory(SelectAddressModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetBuyProductDetail get() {
    // Arguments are evaluated left to right, so ApiService is resolved first, then Executor, then
    // MainThread.
    return getBuyProductDetail(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetBuyProductDetail getBuyProductDetail(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getBuyProductDetail(apiService, executor, mainThread));  }
}
