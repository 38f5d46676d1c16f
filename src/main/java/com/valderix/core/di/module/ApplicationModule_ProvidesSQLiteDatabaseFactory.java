/*
 * Adapts ApplicationModule's providesSQLiteDatabase method to Dagger's Factory contract. Each
 * get() takes a DBAdapter from the stored provider and passes it to the module through the static
 * helper. The helper fails if the module returns null.
 */
package com.valderix.core.di.module;

import android.database.sqlite.SQLiteDatabase;

import com.valderix.core.database.DBAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSQLiteDatabaseFactory implements Factory<SQLiteDatabase> {
  private final ApplicationModule module;
  private final Provider<DBAdapter> dbAdapterProvider;
  public ApplicationModule_ProvidesSQLiteDatabaseFactory(ApplicationModule module, Provider<DBAdapter> dbAdapterProvider) {
      this.module = module;
      this.dbAdapterProvider = dbAdapterProvider;
  }
  @Override
  public SQLiteDatabase get() {
      // The DBAdapter provider is queried again on every call, and any scoping comes from that
      // provider.
      return providesSQLiteDatabase(module, dbAdapterProvider.get());
  }
  public static ApplicationModule_ProvidesSQLiteDatabaseFactory create(ApplicationModule module, Provider<DBAdapter> dbAdapterProvider) {
      return new  ApplicationModule_ProvidesSQLiteDatabaseFactory(module, dbAdapterProvider);
  }
  /**
   * A null database from the module fails here with a NullPointerException that carries the given
   * message.
   */
  public static SQLiteDatabase providesSQLiteDatabase(ApplicationModule instance, DBAdapter dbAdapter) {
      return Preconditions.checkNotNull(instance.providesSQLiteDatabase(dbAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
