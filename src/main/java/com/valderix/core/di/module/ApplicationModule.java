package com.valderix.core.di.module;

import android.content.Context;

import com.valderix.core.database.DBAdapter;

public class ApplicationModule {
    /**
     * Returns the context it is given unchanged.
     */
    Context provideApplicationContext(Context context) {
        return context;
    }

    /**
     * Every call builds a separate DBAdapter over that context.
     */
    DBAdapter providesDBAdapter(Context context) {
        return new DBAdapter(context);
    }
}
