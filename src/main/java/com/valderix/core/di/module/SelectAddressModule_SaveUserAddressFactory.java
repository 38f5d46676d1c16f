/*
 * Dagger factory producing SaveUserAddress. Each get() resolves one ApiService, one Executor and
 * one MainThread from its providers and calls SelectAddressModule.saveUserAddress through the
 * static helper, so every call returns a new SaveUserAddressInteractor.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.SaveUserAddress;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * module is the instance whose method builds the result, and the three providers supply its
 * arguments.
 */
public final class SelectAddressModule_SaveUserAddressFactory implements Provider<SaveUserAddress> {
  private final SelectAddressModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SelectAddressModule_SaveUserAddressFactory(SelectAddressModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public SaveUserAddress get() {
    // Provider results are not stored, so later calls resolve them again.
    return saveUserAddress(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * NullPointerException is thrown if saveUserAddress ever returns null.
   */
  public static SaveUserAddress saveUserAddress(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.saveUserAddress(apiService, executor, mainThread));  }
}
