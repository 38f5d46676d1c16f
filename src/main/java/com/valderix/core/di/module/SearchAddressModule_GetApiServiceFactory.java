/*
 * Provider of ApiService backed by SearchAddressModule.getApiService. Its get() asks the stored
 * ApiService provider for a value and feeds it through the module method, which hands back that
 * same object.
 */
package com.valderix.core.di.module;

import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_GetApiServiceFactory implements Provider<ApiService> {
  private final SearchAddressModule module;

  private final Provider<ApiService> apiServiceProvider;

  public SearchAddressModule_GetApiServiceFactory(SearchAddressModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiService get() {
    return getApiService(module, apiServiceProvider.get());
  }

  public static ApiService getApiService(SearchAddressModule instance, ApiService apiService) {
    // Throws NullPointerException if the returned service is null.
    return Preconditions.checkNotNullFromProvides(instance.getApiService(apiService));  }
}
