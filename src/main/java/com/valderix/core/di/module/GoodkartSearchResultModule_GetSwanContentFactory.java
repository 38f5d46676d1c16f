/*
 * Supplies GetSwanContent through GoodkartSearchResultModule rather than GoodkartModule. It keeps
 * the same shape: the constructor stores the module and three providers. Each get() resolves an
 * ApiService, an Executor and a MainThread and passes them to the module through the static
 * helper. The helper fails on a null return.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodkartSearchResultModule_GetSwanContentFactory implements Factory<GetSwanContent> {
  private final GoodkartSearchResultModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  /**
   * Stores references only, and no provider is queried until get().
   */
  public GoodkartSearchResultModule_GetSwanContentFactory(GoodkartSearchResultModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
      this.executorProvider = executorProvider;
      this.mainThreadProvider = mainThreadProvider;
  }
  @Override
  public GetSwanContent get() {
      // The ApiService, Executor and MainThread providers are queried in that order every time
      // this runs.
      return getSwanContent(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }
  public static GoodkartSearchResultModule_GetSwanContentFactory create(GoodkartSearchResultModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      return new  GoodkartSearchResultModule_GetSwanContentFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }
  /**
   * Usable without providers when instances are already available. If the module returns null,
   * this throws a NullPointerException with the given message.
   */
  public static GetSwanContent getSwanContent(GoodkartSearchResultModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
      return Preconditions.checkNotNull(instance.getSwanContent(apiService, executor, mainThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
