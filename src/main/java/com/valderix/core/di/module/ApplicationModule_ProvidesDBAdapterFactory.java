/*
 * Provider of DBAdapter that fetches the Context from contextProvider on each get() and passes it
 * to ApplicationModule.providesDBAdapter.
 */
package com.valderix.core.di.module;

import android.content.Context;

import com.valderix.core.database.DBAdapter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesDBAdapterFactory implements Provider<DBAdapter> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesDBAdapterFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBAdapter get() {
    // There is no caching: every get() builds a new DBAdapter.
    return providesDBAdapter(module, contextProvider.get());
  }

  public static DBAdapter providesDBAdapter(ApplicationModule module, Context context) {
    // Throws NullPointerException, via Dagger's Preconditions, if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesDBAdapter(context));
  }
}
