/*
 * Provider of TipDetail that calls StoryDetailModule.tipDetail with dependencies pulled from its
 * ApiService, Executor and MainThread providers. The static helper performs the call and
 * null-checks the result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryDetailModule_TipDetailFactory implements Provider<TipDetail> {
  private final StoryDetailModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public StoryDetailModule_TipDetailFactory(StoryDetailModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public TipDetail get() {
    // Dependencies are resolved afresh on each call, in argument order, so each get() yields a new
    // TipDetailInteractor.
    return tipDetail(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static TipDetail tipDetail(StoryDetailModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // Throws NullPointerException if the module's tipDetail returns null. Can be called directly
    // with existing instances.
    return Preconditions.checkNotNullFromProvides(instance.tipDetail(apiService, executor, mainThread));  }
}
