/*
 * Supplies GetUserAddresses through SelectAddressModule.getAboutData, and keeps that method's name
 * even though the type concerns user addresses. On every call, get() draws one ApiService, one
 * Executor and one MainThread from the stored providers and hands them to the static helper.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_GetAboutDataFactory implements Provider<GetUserAddresses> {
  private final SelectAddressModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Holding providers rather than values defers resolution to each get() call.
   */
  public SelectAddressModule_GetAboutDataFactory(SelectAddressModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetUserAddresses get() {
    return getAboutData(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetUserAddresses getAboutData(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // checkNotNullFromProvides raises NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getAboutData(apiService, executor, mainThread));  }
}
