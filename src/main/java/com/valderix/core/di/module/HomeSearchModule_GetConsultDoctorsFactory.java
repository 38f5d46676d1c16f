/*
 * Supplies GetConsultDoctors by resolving an ApiService, an Executor and a MainThread at call time
 * and passing them to HomeSearchModule.getConsultDoctors. The result is then null-checked.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetConsultDoctors;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchModule_GetConsultDoctorsFactory implements Provider<GetConsultDoctors> {
  /**
   * Shared across calls; this factory holds no other state, so get() can be called repeatedly
   * without setup.
   */
  private final HomeSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeSearchModule_GetConsultDoctorsFactory(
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
  public GetConsultDoctors get() {
    // Every call fetches the dependencies again and returns a new interactor, never a stored one.
    return getConsultDoctors(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetConsultDoctors getConsultDoctors(
      HomeSearchModule module, ApiService service, Executor executor, MainThread thread) {
    // Rejects a null module result with NullPointerException, so callers can rely on a non-null
    // GetConsultDoctors.
    return Preconditions.checkNotNullFromProvides(
        module.getConsultDoctors(service, executor, thread));
  }
}
