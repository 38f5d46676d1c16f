/*
 * Provider<GetCartDetail> that delegates to CartModule.appointmentDetail. The instance get()
 * resolves the three collaborators from providers on each call. The static method, which can also
 * be used on its own, forwards them to the module.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_AppointmentDetailFactory
    implements Provider<GetCartDetail> {
  private final CartModule module;

  /**
   * Read lazily inside get(); nothing is resolved at construction.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public CartModule_AppointmentDetailFactory(
      CartModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetCartDetail get() {
    // The value is a GetCartDetail, built as a new GetCartDetailInteractor on each call.
    return appointmentDetail(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetCartDetail appointmentDetail(
      CartModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.appointmentDetail(apiService, executor, mainThread));
  }
}
