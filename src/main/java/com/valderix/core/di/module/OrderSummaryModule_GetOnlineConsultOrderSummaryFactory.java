/*
 * Static bridge to OrderSummaryModule.getOnlineConsultOrderSummary, which returns a new
 * GetOnlineConsultOrderSummaryInteractor; the ApiService, Executor and MainThread are passed
 * through unchanged.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOnlineConsultOrderSummary;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderSummaryModule_GetOnlineConsultOrderSummaryFactory implements Provider {
  static public GetOnlineConsultOrderSummary getOnlineConsultOrderSummary(OrderSummaryModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // Dagger's checkNotNullFromProvides throws NullPointerException on a null result, so the
    // caller gets either a usable object or an exception.
    return Preconditions.checkNotNullFromProvides(
        instance.getOnlineConsultOrderSummary(apiService, executor, mainThread));
  }

  public GetOnlineConsultOrderSummary get() {
    return null;
  }
}
