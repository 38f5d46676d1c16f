/*
 * Supplies GetMyDoctors objects. get() gathers the ApiService, Executor and MainThread from
 * providers and lets HomeSearchModule construct the interactor, which is then null-checked.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchModule_GetMyDoctorsFactory implements Provider<GetMyDoctors> {
  /**
   * Held for every call. A null module only fails when get() reaches the module method.
   */
  private final HomeSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeSearchModule_GetMyDoctorsFactory(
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
  public GetMyDoctors get() {
    // Providers are read left to right each time, and no instance is cached between calls.
    return getMyDoctors(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetMyDoctors getMyDoctors(
      HomeSearchModule module, ApiService service, Executor executor, MainThread thread) {
    // Static, so the dependencies can be supplied directly. A null return becomes
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getMyDoctors(service, executor, thread));
  }
}
