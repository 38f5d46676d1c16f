/*
 * Static bridge to OrderDetailModule.cancelOrder, producing a new CancelOrderInteractor from the
 * forwarded ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CancelOrder;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_CancelOrderFactory implements Provider {
  static public CancelOrder cancelOrder(OrderDetailModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // Any null from the module is turned into a NullPointerException here rather than passed on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.cancelOrder(apiService, executor, mainThread));
  }

  public CancelOrder get() {
    return null;
  }
}
