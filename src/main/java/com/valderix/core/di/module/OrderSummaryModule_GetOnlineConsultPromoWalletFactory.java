/*
 * Static bridge to OrderSummaryModule.getOnlineConsultPromoWallet, which builds a new
 * GetOnlineConsultPromoWalletInteractor from the forwarded service, executor and main-thread
 * handle.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderSummaryModule_GetOnlineConsultPromoWalletFactory implements Provider {
  static public GetOnlineConsultPromoWallet getOnlineConsultPromoWallet(OrderSummaryModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // The module instance must be non-null for the call to run, and a null result is rejected with
    // NullPointerException by the Preconditions check.
    return Preconditions.checkNotNullFromProvides(
        instance.getOnlineConsultPromoWallet(apiService, executor, mainThread));
  }

  public GetOnlineConsultPromoWallet get() {
    return null;
  }
}
