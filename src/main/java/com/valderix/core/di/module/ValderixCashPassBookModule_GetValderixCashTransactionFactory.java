/*
 * Adapts ValderixCashPassBookModule's getValderixCashTransaction method to Dagger's Factory
 * contract. The constructor stores the module and providers for ApiService, Executor and
 * MainThread. Each get() resolves all three and forwards them to the module through the static
 * helper. The helper rejects a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetValderixCashTransaction;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValderixCashPassBookModule_GetValderixCashTransactionFactory implements Factory<GetValderixCashTransaction> {
  private final ValderixCashPassBookModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  /**
   * Stores the four references, and no provider is queried until get() is called.
   */
  public ValderixCashPassBookModule_GetValderixCashTransactionFactory(ValderixCashPassBookModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
      this.executorProvider = executorProvider;
      this.mainThreadProvider = mainThreadProvider;
  }
  @Override
  public GetValderixCashTransaction get() {
      // Arguments are evaluated left to right, so the providers are asked for ApiService, Executor
      // and MainThread in that order on each call.
      return getValderixCashTransaction(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }
  public static ValderixCashPassBookModule_GetValderixCashTransactionFactory create(ValderixCashPassBookModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      return new  ValderixCashPassBookModule_GetValderixCashTransactionFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }
  /**
   * Callable directly when the dependencies are already available. If the module returns null,
   * this throws a NullPointerException whose message states that a non-nullable provider returned
   * null.
   */
  public static GetValderixCashTransaction getValderixCashTransaction(ValderixCashPassBookModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
      return Preconditions.checkNotNull(instance.getValderixCashTransaction(apiService, executor, mainThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
