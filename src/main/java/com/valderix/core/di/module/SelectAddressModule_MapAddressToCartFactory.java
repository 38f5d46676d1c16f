package com.valderix.core.di.module;

import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_MapAddressToCartFactory implements Provider {
  /**
   * Calls the module's mapAddressToCart and throws NullPointerException if it returns null, so
   * callers always get a MapAddressToCart.
   */
  public static MapAddressToCart mapAddressToCart(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.mapAddressToCart(apiService, executor, mainThread));  }
}
