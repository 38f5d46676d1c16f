/*
 * Adapts AboutModule.getAboutData to javax.inject.Provider. get() pulls each collaborator from its
 * own provider at call time and hands all three to the module. The public static method lets a
 * caller that already holds the instances skip the providers.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetAboutData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_GetAboutDataFactory implements Provider<GetAboutData> {
  private final AboutModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public AboutModule_GetAboutDataFactory(
      AboutModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetAboutData get() {
    // Providers are read in argument order, ApiService first, on every get(). Each call therefore
    // yields a new AboutDataInteractor.
    return getAboutData(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetAboutData getAboutData(
      AboutModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // Dagger's check throws NullPointerException if the module method returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(
        module.getAboutData(apiService, executor, mainThread));
  }
}
