/*
 * Adapts GoodkartModule's getGoodkartWidgets method to Dagger's Factory contract. The constructor
 * only keeps the module and the providers for ApiService, Executor and MainThread. Each get()
 * resolves all three and passes them, through the static helper, to the module. The helper turns a
 * null return into a NullPointerException.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodkartModule_GetGoodkartWidgetsFactory implements Factory<GetGoodkartWidgets> {
  private final GoodkartModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  /**
   * Nothing is resolved here, so building the factory has no side effects on the providers.
   */
  public GoodkartModule_GetGoodkartWidgetsFactory(GoodkartModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
      this.executorProvider = executorProvider;
      this.mainThreadProvider = mainThreadProvider;
  }
  @Override
  public GetGoodkartWidgets get() {
      // Arguments are evaluated left to right, so the providers are queried in the order
      // ApiService, Executor, MainThread, freshly on each call.
      return getGoodkartWidgets(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }
  public static GoodkartModule_GetGoodkartWidgetsFactory create(GoodkartModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      return new  GoodkartModule_GetGoodkartWidgetsFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }
  /**
   * Can be called directly with instances already in hand. It fails if the module returns null.
   */
  public static GetGoodkartWidgets getGoodkartWidgets(GoodkartModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
      return Preconditions.checkNotNull(instance.getGoodkartWidgets(apiService, executor, mainThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
