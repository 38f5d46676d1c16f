package com.valderix.core.di.module;

import com.valderix.core.domain.SaveUserAddress;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_SaveUserAddressFactory implements Provider {
  /**
   * Calls saveUserAddress on the given module and throws NullPointerException on null, so a
   * SaveUserAddress is always returned.
   */
  public static SaveUserAddress saveUserAddress(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.saveUserAddress(apiService, executor, mainThread));  }
}
