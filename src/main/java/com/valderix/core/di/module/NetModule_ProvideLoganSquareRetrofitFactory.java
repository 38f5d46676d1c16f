/*
 * Builds the Retrofit instance through NetModule from an OkHttpClient and a LoganSquare converter
 * factory, which the module binds to Valderix.BASE_URL.
 */
package com.valderix.core.di.module;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideLoganSquareRetrofitFactory implements Provider {
  static public Retrofit provideLoganSquareRetrofit(NetModule instance, OkHttpClient okHttpClient, LoganSquareConverterFactory loganSquareConverterFactory) {
    // Both dependencies must already exist; the result passes a null check that throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoganSquareRetrofit(okHttpClient, loganSquareConverterFactory));
  }

  public Retrofit get() {
    return null;
  }
}
