/*
 * Supplies UpdateSurveyOption instances by delegating to SurveyModule. get resolves an ApiService,
 * an Executor and a MainThread from the stored providers. It passes them to the static
 * updateSurveyOption, which calls SurveyModule.updateSurveyOption and checks the result for null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyModule_UpdateSurveyOptionFactory implements Factory<UpdateSurveyOption> {
  /**
   * Module whose updateSurveyOption builds a fresh UpdateSurveyOptionImpl per call, so this
   * factory yields a new object each time get runs.
   */
  private final SurveyModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SurveyModule_UpdateSurveyOptionFactory(SurveyModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public UpdateSurveyOption get() {
    return updateSurveyOption(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Static equivalent of the constructor. It does not check its arguments, so a null provider only
   * fails later, when get calls it.
   */
  public static SurveyModule_UpdateSurveyOptionFactory create(SurveyModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new SurveyModule_UpdateSurveyOptionFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Proxies {@link SurveyModule#updateSurveyOption(ApiService, Executor, MainThread)}.
   */
  public static UpdateSurveyOption updateSurveyOption(SurveyModule instance,
      ApiService apiService, Executor executor, MainThread mainThread) {
    UpdateSurveyOption option = instance.updateSurveyOption(apiService, executor, mainThread);
    // Guards against a null result by throwing NullPointerException with this message.
    Preconditions.checkNotNull(option, "Cannot return null from a non-@Nullable @Provides method");
    return option;
  }
}
