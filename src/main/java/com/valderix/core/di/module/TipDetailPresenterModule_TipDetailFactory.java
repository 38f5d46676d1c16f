/*
 * Supplies TipDetail instances by delegating to TipDetailPresenterModule.tipDetail. create or the
 * constructor records the module and three providers. get resolves an ApiService, an Executor and
 * a MainThread in that order and forwards them to the static tipDetail, which calls the module and
 * checks for null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TipDetailPresenterModule_TipDetailFactory implements Factory<TipDetail> {
  private final TipDetailPresenterModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public TipDetailPresenterModule_TipDetailFactory(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public TipDetail get() {
    // Nothing is cached, so every injection of TipDetail through this factory triggers a fresh
    // module call.
    return tipDetail(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static TipDetailPresenterModule_TipDetailFactory create(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new TipDetailPresenterModule_TipDetailFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Proxies {@link TipDetailPresenterModule#tipDetail(ApiService, Executor, MainThread)}.
   */
  public static TipDetail tipDetail(TipDetailPresenterModule instance, ApiService apiService,
      Executor executor, MainThread mainThread) {
    // Takes concrete arguments, so this static path works without providers when called directly.
    TipDetail detail = instance.tipDetail(apiService, executor, mainThread);
    // A null result throws NullPointerException with this message.
    Preconditions.checkNotNull(detail, "Cannot return null from a non-@Nullable @Provides method");
    return detail;
  }
}
