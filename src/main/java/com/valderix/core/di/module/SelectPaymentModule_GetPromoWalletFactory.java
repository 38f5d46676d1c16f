package com.valderix.core.di.module;

import com.valderix.core.domain.GetPromoWallet;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPaymentModule_GetPromoWalletFactory implements Provider {
  /**
   * Runs getPromoWallet on the module and throws NullPointerException if that returns null.
   */
  public static GetPromoWallet getPromoWallet(SelectPaymentModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getPromoWallet(apiService, executor, mainThread));  }
}
