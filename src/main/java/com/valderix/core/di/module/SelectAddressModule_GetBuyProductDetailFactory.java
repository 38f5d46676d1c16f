package com.valderix.core.di.module;

import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_GetBuyProductDetailFactory implements Provider {
  /**
   * Runs the module's getBuyProductDetail and fails with NullPointerException on null, so a usable
   * GetBuyProductDetail always comes back.
   */
  public static GetBuyProductDetail getBuyProductDetail(SelectAddressModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getBuyProductDetail(apiService, executor, mainThread));  }
}
