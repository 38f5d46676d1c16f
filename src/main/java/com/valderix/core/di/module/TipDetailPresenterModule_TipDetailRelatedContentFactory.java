/*
 * Dagger Provider of TipDetailRelatedContent that forwards to
 * TipDetailPresenterModule.tipDetailRelatedContent. The constructor keeps the module and the
 * ApiService, Executor and MainThread providers. Each get() resolves those three in order, and the
 * static helper calls the module method and null-checks what it returns.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.TipDetailRelatedContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TipDetailPresenterModule_TipDetailRelatedContentFactory implements Provider<TipDetailRelatedContent> {
  private final TipDetailPresenterModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public TipDetailPresenterModule_TipDetailRelatedContentFactory(TipDetailPresenterModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public TipDetailRelatedContent get() {
    // Provider values are not cached, so each call yields a new TipDetailRelatedContentInteractor.
    return tipDetailRelatedContent(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Static, so dependencies already in hand can be passed without a factory. A null result raises
   * NullPointerException.
   */
  public static TipDetailRelatedContent tipDetailRelatedContent(TipDetailPresenterModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.tipDetailRelatedContent(apiService, executor, mainThread));  }
}
