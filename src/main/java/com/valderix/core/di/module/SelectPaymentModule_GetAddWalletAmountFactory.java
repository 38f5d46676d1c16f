package com.valderix.core.di.module;

import com.valderix.core.domain.GetAddWalletAmount;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPaymentModule_GetAddWalletAmountFactory implements Provider {
  /**
   * Calls getAddWalletAmount on the module and throws NullPointerException on null, so
   * GetAddWalletAmount is never null.
   */
  public static GetAddWalletAmount getAddWalletAmount(SelectPaymentModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getAddWalletAmount(apiService, executor, mainThread));  }
}
