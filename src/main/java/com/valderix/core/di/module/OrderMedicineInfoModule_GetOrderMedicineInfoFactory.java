/*
 * Obtains a GetOrderMedicineInfo from an OrderMedicineInfoModule, passing ApiService, Executor and
 * MainThread straight through.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOrderMedicineInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderMedicineInfoModule_GetOrderMedicineInfoFactory implements Provider {
  static public GetOrderMedicineInfo getOrderMedicineInfo(OrderMedicineInfoModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // checkNotNullFromProvides returns its argument when non-null and throws NullPointerException
    // otherwise, so callers never receive null from this method.
    return Preconditions.checkNotNullFromProvides(
        instance.getOrderMedicineInfo(apiService, executor, mainThread));
  }

  public GetOrderMedicineInfo get() {
    return null;
  }
}
