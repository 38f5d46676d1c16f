package com.valderix.core.di.module;

import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_GetApiServiceFactory implements Provider {
  /**
   * Returns what the module returns, throwing NullPointerException if that is null.
   */
  public static ApiService getApiService(SearchAddressModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.getApiService(apiService));  }
}
