/*
 * Supplies the application Context, a DBAdapter built on that Context, and the SQLiteDatabase
 * obtained from that adapter, each built from the one before.
 */
package com.valderix.core.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valderix.core.database.DBAdapter;

public class ApplicationModule {
    Context provideApplicationContext(Context context) {
        return context;
    }

    DBAdapter providesDBAdapter(Context context) {
        // Each call constructs a separate adapter.
        return new DBAdapter(context);
    }

    /**
     * The adapter's open connection, opened first if it is not.
     */
    SQLiteDatabase providesSQLiteDatabase(DBAdapter dbAdapter) {
        return dbAdapter.open();
    }
}
