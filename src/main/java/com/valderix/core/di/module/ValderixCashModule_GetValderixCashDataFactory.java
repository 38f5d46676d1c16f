/*
 * Resolves an ApiService, an Executor and a MainThread from its providers on each request. It
 * passes them to ValderixCashModule.getValderixCashData and returns the built interactor typed as
 * GetValderixCashData.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetValderixCashData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for GetValderixCashData; each get() rebuilds through ValderixCashModule, so nothing is
 * cached here.
 */
public final class ValderixCashModule_GetValderixCashDataFactory
    implements Provider<GetValderixCashData> {
  /**
   * Used on every call. The constructor accepts it and the providers without checks, so a null
   * shows up as NullPointerException at first use.
   */
  private final ValderixCashModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public ValderixCashModule_GetValderixCashDataFactory(
      ValderixCashModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetValderixCashData get() {
    // Providers are queried ApiService first, then Executor, then MainThread, because Java
    // evaluates arguments left to right.
    return getValderixCashData(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Usable on its own when the dependencies are already at hand. checkNotNullFromProvides turns a
   * null from the module into NullPointerException.
   */
  public static GetValderixCashData getValderixCashData(
      ValderixCashModule module, ApiService service, Executor executor, MainThread thread) {
    return Preconditions.checkNotNullFromProvides(
        module.getValderixCashData(service, executor, thread));
  }
}
