/*
 * Static bridge to OrderSummaryModule.getOrderSummaryData, whose body returns a new
 * GetOrderSummaryInteractor built from the three forwarded dependencies.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOrderSummaryData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderSummaryModule_GetOrderSummaryDataFactory implements Provider {
  static public GetOrderSummaryData getOrderSummaryData(OrderSummaryModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null from the module becomes a NullPointerException here; a non-null value is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(
        instance.getOrderSummaryData(apiService, executor, mainThread));
  }

  public GetOrderSummaryData get() {
    return null;
  }
}
