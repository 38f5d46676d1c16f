/*
 * Provides RemoveMyDoctor on demand. Three providers supply the dependencies at call time,
 * HomeSearchModule builds the interactor, and the static method refuses a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchModule_RemoveMyDoctorFactory implements Provider<RemoveMyDoctor> {
  /**
   * Stored as given with no check. The factory keeps no other state, so repeated get() calls are
   * independent.
   */
  private final HomeSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeSearchModule_RemoveMyDoctorFactory(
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
  public RemoveMyDoctor get() {
    // Providers are queried in argument order on each call, so each call returns a new
    // RemoveMyDoctorInteractor.
    return removeMyDoctor(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static RemoveMyDoctor removeMyDoctor(
      HomeSearchModule module, ApiService service, Executor executor, MainThread thread) {
    // Static, so it can be called with dependencies already in hand. A null module result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.removeMyDoctor(service, executor, thread));
  }
}
