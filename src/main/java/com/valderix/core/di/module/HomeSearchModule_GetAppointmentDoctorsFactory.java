/*
 * Serves GetAppointmentDoctors instances. get() resolves three dependencies from providers, and
 * the static method builds through HomeSearchModule and refuses a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetAppointmentDoctors;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchModule_GetAppointmentDoctorsFactory
    implements Provider<GetAppointmentDoctors> {
  /**
   * The constructor only assigns fields. No provider is called until get(), and nulls are not
   * rejected up front.
   */
  private final HomeSearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HomeSearchModule_GetAppointmentDoctorsFactory(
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
  public GetAppointmentDoctors get() {
    // ApiService is fetched first, then Executor, then MainThread, because Java evaluates
    // arguments left to right. No result is cached.
    return getAppointmentDoctors(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetAppointmentDoctors getAppointmentDoctors(
      HomeSearchModule module, ApiService service, Executor executor, MainThread thread) {
    // checkNotNullFromProvides throws NullPointerException when module.getAppointmentDoctors
    // returns null.
    return Preconditions.checkNotNullFromProvides(
        module.getAppointmentDoctors(service, executor, thread));
  }
}
