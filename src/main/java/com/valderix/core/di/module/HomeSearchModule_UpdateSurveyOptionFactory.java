/*
 * Serves UpdateSurveyOption instances. get() resolves three dependencies from providers, and
 * HomeSearchModule builds an UpdateSurveyOptionImpl that is null-checked before being returned.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchModule_UpdateSurveyOptionFactory
    implements Provider<UpdateSurveyOption> {
  /**
   * The constructor only assigns this and the providers; nulls are not rejected until get() uses
   * them.
   */
  private final HomeSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeSearchModule_UpdateSurveyOptionFactory(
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
  public UpdateSurveyOption get() {
    // Dependencies are fetched anew on every call, ApiService first, so no two calls share an
    // instance through this factory.
    return updateSurveyOption(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static UpdateSurveyOption updateSurveyOption(
      HomeSearchModule module, ApiService service, Executor executor, MainThread thread) {
    // checkNotNullFromProvides throws NullPointerException if module.updateSurveyOption returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        module.updateSurveyOption(service, executor, thread));
  }
}
