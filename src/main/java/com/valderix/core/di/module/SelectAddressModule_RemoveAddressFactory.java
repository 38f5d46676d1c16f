package com.valderix.core.di.module;

import com.valderix.core.domain.RemoveAddress;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_RemoveAddressFactory implements Provider {
  /**
   * Delegates to removeAddress on the module and throws NullPointerException instead of returning
   * a null RemoveAddress.
   */
  public static RemoveAddress removeAddress(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.removeAddress(apiService, executor, mainThread));  }
}
