/*
 * Obtains a GetProductCategories from a ProductCategoriesModule, handing ApiService, Executor and
 * MainThread through in the same order.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetProductCategories;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductCategoriesModule_GetProductCategoriesFactory implements Provider {
  static public GetProductCategories getProductCategories(ProductCategoriesModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // Dagger's checkNotNullFromProvides returns the interactor unchanged when non-null and throws
    // NullPointerException otherwise, so callers never see null.
    return Preconditions.checkNotNullFromProvides(
        instance.getProductCategories(apiService, executor, mainThread));
  }

  public GetProductCategories get() {
    return null;
  }
}
