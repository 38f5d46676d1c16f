/*
 * Provider<ChangeLanguageData> that defers to ChangeLanguageModule.changeLanguageData. get()
 * resolves the three collaborators from their providers at call time and delegates to the static
 * method. That static method also serves callers that already have the instances.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.ChangeLanguageData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeLanguageModule_ChangeLanguageDataFactory
    implements Provider<ChangeLanguageData> {
  /**
   * The module whose changeLanguageData builds the ChangeLanguageInteractor.
   */
  private final ChangeLanguageModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public ChangeLanguageModule_ChangeLanguageDataFactory(
      ChangeLanguageModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ChangeLanguageData get() {
    // Each invocation queries every provider again and yields a fresh interactor.
    return changeLanguageData(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static ChangeLanguageData changeLanguageData(
      ChangeLanguageModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // NullPointerException is thrown if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(
        module.changeLanguageData(apiService, executor, mainThread));
  }
}
