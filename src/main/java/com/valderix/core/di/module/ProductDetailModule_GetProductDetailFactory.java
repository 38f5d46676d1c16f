/*
 * Static bridge to ProductDetailModule.getProductDetail, which returns a new
 * GetProductDetailInteractor; the three dependencies pass through unchanged.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetProductDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_GetProductDetailFactory implements Provider {
  static public GetProductDetail getProductDetail(ProductDetailModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // checkNotNullFromProvides either returns the module's object as is or throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(
        instance.getProductDetail(apiService, executor, mainThread));
  }

  public GetProductDetail get() {
    return null;
  }
}
