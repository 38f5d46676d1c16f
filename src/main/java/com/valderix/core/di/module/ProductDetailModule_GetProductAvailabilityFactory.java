/*
 * Static bridge to ProductDetailModule.getProductAvailability, which returns a new
 * GetProductAvailabilityInteractor built from the forwarded ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_GetProductAvailabilityFactory implements Provider {
  static public GetProductAvailability getProductAvailability(ProductDetailModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // Calling on a null module throws NullPointerException at once; a null result throws it in the
    // Preconditions check.
    return Preconditions.checkNotNullFromProvides(
        instance.getProductAvailability(apiService, executor, mainThread));
  }

  public GetProductAvailability get() {
    return null;
  }
}
