/*
 * Produces GetSurveyInfo per request from three provider-supplied dependencies. HomeSearchModule
 * builds a GetSurveyInfoImpl, and the static method rejects null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchModule_GetSurveyInfoFactory implements Provider<GetSurveyInfo> {
  /**
   * The constructor stores this and the providers without validation; problems surface only in
   * get().
   */
  private final HomeSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeSearchModule_GetSurveyInfoFactory(
      HomeSearchModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetSurveyInfo get() {
    // A fresh ApiService, Executor and MainThread lookup happens on every call, in that order, so
    // each call gives a distinct object.
    return getSurveyInfo(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetSurveyInfo getSurveyInfo(
      HomeSearchModule module, ApiService service, Executor executor, MainThread thread) {
    // checkNotNullFromProvides throws NullPointerException when module.getSurveyInfo yields null.
    return Preconditions.checkNotNullFromProvides(module.getSurveyInfo(service, executor, thread));
  }
}
