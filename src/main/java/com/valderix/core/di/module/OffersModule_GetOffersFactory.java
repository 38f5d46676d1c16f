/*
 * Static entry point that asks an OffersModule for a GetOffers, handing over the service, executor
 * and main-thread handle in the same order, and throwing NullPointerException if the module
 * returns null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOffers;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OffersModule_GetOffersFactory implements Provider {
  static public GetOffers getOffers(OffersModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(
        instance.getOffers(apiService, executor, mainThread));
  }

  public GetOffers get() {
    return null;
  }
}
