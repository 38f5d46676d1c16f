/*
 * Supplies GetSurveyInfo instances by delegating to TipDetailPresenterModule.getSurveyInfo. get
 * pulls an ApiService, an Executor and a MainThread from the stored providers, in that order. It
 * hands them to the static getSurveyInfo, which invokes the module method and verifies the result
 * is not null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TipDetailPresenterModule_GetSurveyInfoFactory implements Factory<GetSurveyInfo> {
  private final TipDetailPresenterModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public TipDetailPresenterModule_GetSurveyInfoFactory(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetSurveyInfo get() {
    // Dependencies are fetched anew on every call; whether they are shared depends on the
    // providers passed to create or the constructor.
    return getSurveyInfo(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static TipDetailPresenterModule_GetSurveyInfoFactory create(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new TipDetailPresenterModule_GetSurveyInfoFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Proxies {@link TipDetailPresenterModule#getSurveyInfo(ApiService, Executor, MainThread)}.
   */
  public static GetSurveyInfo getSurveyInfo(TipDetailPresenterModule instance,
      ApiService apiService, Executor executor, MainThread mainThread) {
    // The static form takes explicit arguments rather than providers and calls the module
    // directly.
    GetSurveyInfo surveyInfo = instance.getSurveyInfo(apiService, executor, mainThread);
    // A null from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(surveyInfo, "Cannot return null from a non-@Nullable @Provides method");
    return surveyInfo;
  }
}
