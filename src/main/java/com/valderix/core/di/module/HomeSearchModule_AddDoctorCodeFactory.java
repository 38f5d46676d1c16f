/*
 * Provides AddDoctorCode on request. It fetches an ApiService, an Executor and a MainThread from
 * its providers, has HomeSearchModule build the interactor, and null-checks the result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchModule_AddDoctorCodeFactory implements Provider<AddDoctorCode> {
  /**
   * Stored unchecked, as are the providers; a null in any of them surfaces as NullPointerException
   * on the first get().
   */
  private final HomeSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeSearchModule_AddDoctorCodeFactory(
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
  public AddDoctorCode get() {
    // The providers are asked in argument order on every call, so each call gives a distinct
    // AddDoctorCodeInteractor.
    return addDoctorCode(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static AddDoctorCode addDoctorCode(
      HomeSearchModule module, ApiService service, Executor executor, MainThread thread) {
    // Static entry point for callers that already hold the dependencies. A null from the module
    // becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.addDoctorCode(service, executor, thread));
  }
}
