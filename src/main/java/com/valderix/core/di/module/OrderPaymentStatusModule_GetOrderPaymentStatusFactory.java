/*
 * Static helper that obtains a GetOrderPaymentStatus from an OrderPaymentStatusModule; the module
 * instance must be non-null or the call throws NullPointerException.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOrderPaymentStatus;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderPaymentStatusModule_GetOrderPaymentStatusFactory implements Provider {
  static public GetOrderPaymentStatus getOrderPaymentStatus(OrderPaymentStatusModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null return from the module also ends in NullPointerException through the Dagger check.
    return Preconditions.checkNotNullFromProvides(
        instance.getOrderPaymentStatus(apiService, executor, mainThread));
  }

  public GetOrderPaymentStatus get() {
    return null;
  }
}
