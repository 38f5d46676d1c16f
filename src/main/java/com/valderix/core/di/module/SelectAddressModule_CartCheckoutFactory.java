package com.valderix.core.di.module;

import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_CartCheckoutFactory implements Provider {
  /**
   * Calls cartCheckout on the module and throws NullPointerException if it yields null, so
   * injection never receives null.
   */
  public static CartCheckout cartCheckout(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.cartCheckout(apiService, executor, mainThread));  }
}
