/*
 * Exposes AppointmentDetailModule.appointmentDetail as a Provider<AppointmentDetail>. The instance
 * method get() resolves the three collaborator providers lazily and delegates to the static
 * method. Callers that hold the dependencies directly can also use that static method.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.AppointmentDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppointmentDetailModule_AppointmentDetailFactory
    implements Provider<AppointmentDetail> {
  /**
   * The module instance whose method does the actual construction. It is passed in, not created
   * here.
   */
  private final AppointmentDetailModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public AppointmentDetailModule_AppointmentDetailFactory(
      AppointmentDetailModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AppointmentDetail get() {
    // Arguments are evaluated left to right, so the ApiService, Executor and MainThread providers
    // are queried in that order on every call.
    return appointmentDetail(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static AppointmentDetail appointmentDetail(
      AppointmentDetailModule module,
      ApiService apiService,
      Executor executor,
      MainThread mainThread) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.appointmentDetail(apiService, executor, mainThread));
  }
}
