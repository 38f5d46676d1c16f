/*
 * Supplies the LoganSquare converter by asking NetModule, which returns
 * LoganSquareConverterFactory.create(); the module is the only input, and a null result throws
 * NullPointerException.
 */
package com.valderix.core.di.module;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideLoganSquareConverterFactory implements Provider {
  static public LoganSquareConverterFactory provideLoganSquareConverter(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoganSquareConverter());
  }

  public LoganSquareConverterFactory get() {
    return null;
  }
}
