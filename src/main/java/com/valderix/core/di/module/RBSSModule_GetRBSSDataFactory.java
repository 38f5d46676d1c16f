/*
 * Provider of GetRBSSData that delegates to RBSSModule.getRBSSData. Its get() fetches the three
 * dependencies from their providers and passes them, with the stored module instance, to the
 * static helper, which checks the result for null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetRBSSData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RBSSModule_GetRBSSDataFactory implements Provider<GetRBSSData> {
  private final RBSSModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public RBSSModule_GetRBSSDataFactory(RBSSModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetRBSSData get() {
    // Because the module method uses new, every get() returns a different RBSSDataInteractor.
    return getRBSSData(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Static, so code that already holds the dependencies can skip the Provider fields.
   */
  public static GetRBSSData getRBSSData(RBSSModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getRBSSData(apiService, executor, mainThread));  }
}
