/*
 * Adapts GoodkartModule's getSwanContent method to Dagger's Factory contract. The module and the
 * three providers are stored at construction. Every get() pulls an ApiService, an Executor and a
 * MainThread and forwards them to the module through the static helper. The helper rejects a null
 * result with a NullPointerException.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodkartModule_GetSwanContentFactory implements Factory<GetSwanContent> {
  private final GoodkartModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  public GoodkartModule_GetSwanContentFactory(GoodkartModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
      this.executorProvider = executorProvider;
      this.mainThreadProvider = mainThreadProvider;
  }
  @Override
  public GetSwanContent get() {
      // Providers are queried left to right on each call, so nothing is reused between calls
      // unless a provider itself reuses it.
      return getSwanContent(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }
  public static GoodkartModule_GetSwanContentFactory create(GoodkartModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      return new  GoodkartModule_GetSwanContentFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }
  /**
   * Static entry point that skips the providers. A null return from the module fails here.
   */
  public static GetSwanContent getSwanContent(GoodkartModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
      return Preconditions.checkNotNull(instance.getSwanContent(apiService, executor, mainThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
