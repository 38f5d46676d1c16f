/*
 * Adapts AddDoctorCodeModule's addDoctorCode method to Dagger's Factory contract. The constructor
 * stores the module and three providers. Each get() call pulls an ApiService, an Executor and a
 * MainThread from those providers, then hands them to the static helper. The helper calls the
 * module and rejects a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddDoctorCodeModule_AddDoctorCodeFactory implements Factory<AddDoctorCode> {
  private final AddDoctorCodeModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  /**
   * Only stores references, so no dependency is resolved until get() runs.
   */
  public AddDoctorCodeModule_AddDoctorCodeFactory(AddDoctorCodeModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
      this.executorProvider = executorProvider;
      this.mainThreadProvider = mainThreadProvider;
  }
  @Override
  public AddDoctorCode get() {
      // Java evaluates arguments left to right, so the providers are queried in the order
      // ApiService, Executor, MainThread. Every call repeats this and gets a new interactor from
      // the module.
      return addDoctorCode(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }
  public static AddDoctorCodeModule_AddDoctorCodeFactory create(AddDoctorCodeModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
      return new  AddDoctorCodeModule_AddDoctorCodeFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }
  /**
   * Static so that callers holding ready instances can skip the providers. A null from the module
   * fails here with a NullPointerException that carries the given message.
   */
  public static AddDoctorCode addDoctorCode(AddDoctorCodeModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
      return Preconditions.checkNotNull(instance.addDoctorCode(apiService, executor, mainThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
