package com.valderix.core.di.module;

import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_GetAboutDataFactory implements Provider {
  /**
   * Delegates to the module's getAboutData and throws NullPointerException rather than handing out
   * a null GetUserAddresses.
   */
  public static GetUserAddresses getAboutData(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getAboutData(apiService, executor, mainThread));  }
}
