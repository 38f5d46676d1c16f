/*
 * Static bridge to OrderDetailModule.appointmentDetail, which returns a new
 * GetOrderDetailInteractor; the three dependencies are forwarded in order.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOrderDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_AppointmentDetailFactory implements Provider {
  static public GetOrderDetail appointmentDetail(OrderDetailModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // Throws NullPointerException through Dagger's checkNotNullFromProvides if the module hands
    // back null; otherwise returns that object.
    return Preconditions.checkNotNullFromProvides(
        instance.appointmentDetail(apiService, executor, mainThread));
  }

  public GetOrderDetail get() {
    return null;
  }
}
