package com.valderix.core.di.module;

import com.valderix.core.domain.GetPaymentModes;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPaymentModule_GetPaymentModesFactory implements Provider {
  /**
   * Delegates to the module's getPaymentModes and throws NullPointerException rather than
   * returning a null GetPaymentModes.
   */
  public static GetPaymentModes getPaymentModes(SelectPaymentModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getPaymentModes(apiService, executor, mainThread));  }
}
