/*
 * A Provider that supplies the application Context by passing a Context from another provider to
 * ApplicationModule. The static create and provideApplicationContext helpers let callers build the
 * factory, or get the value directly, without an instance.
 */
package com.valderix.core.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationContextFactory implements Provider<Context> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideApplicationContextFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The upstream Context is fetched on every get call; nothing is cached here.
    return provideApplicationContext(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideApplicationContextFactory(module, contextProvider);
  }

  public static Context provideApplicationContext(ApplicationModule instance, Context context) {
    // If the module returns null, this throws instead of handing the null out.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(context));
  }
}
