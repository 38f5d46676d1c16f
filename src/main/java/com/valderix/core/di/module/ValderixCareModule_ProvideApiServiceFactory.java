/*
 * Supplies an ApiService by taking one from another provider and passing it through
 * ValderixCareModule.provideApiService. The module's result is null-checked before it is returned.
 */
package com.valderix.core.di.module;

import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValderixCareModule_ProvideApiServiceFactory implements Provider<ApiService> {
  private final ValderixCareModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ValderixCareModule_ProvideApiServiceFactory(
      ValderixCareModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiService get() {
    // The upstream provider is asked on every call, and nothing is held here between calls.
    return provideApiService(module, apiServiceProvider.get());
  }

  public static ApiService provideApiService(ValderixCareModule module, ApiService service) {
    // Throws NullPointerException if provideApiService returns null.
    return Preconditions.checkNotNullFromProvides(module.provideApiService(service));
  }
}
