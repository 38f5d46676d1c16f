/*
 * Turns a Retrofit instance into the ApiService by delegating to NetModule, whose method returns
 * retrofit.create(ApiService.class).
 */
package com.valderix.core.di.module;

import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideLoganSquareConverterApiServiceFactory implements Provider {
  static public ApiService provideLoganSquareConverterApiService(NetModule instance, Retrofit retrofit) {
    // A null module result raises NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoganSquareConverterApiService(retrofit));
  }

  public ApiService get() {
    return null;
  }
}
