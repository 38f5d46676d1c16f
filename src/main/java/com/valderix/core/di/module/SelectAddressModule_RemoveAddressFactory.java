/*
 * Provider of RemoveAddress wired to SelectAddressModule.removeAddress. Its get() fetches
 * ApiService, Executor and MainThread from the stored providers and passes them, with the module,
 * to the static helper, which calls the module method and checks its result for null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.RemoveAddress;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_RemoveAddressFactory implements Provider<RemoveAddress> {
  private final SelectAddressModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * References are kept exactly as given. A null provider here would only fail later, inside
   * get().
   */
  public SelectAddressModule_RemoveAddressFactory(SelectAddressModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public RemoveAddress get() {
    return removeAddress(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Lets callers that already hold the three dependencies build a RemoveAddress without this
   * factory.
   */
  public static RemoveAddress removeAddress(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.removeAddress(apiService, executor, mainThread));  }
}
