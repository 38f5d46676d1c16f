/*
 * Stand-in for com.facebook.FacebookSdk (facebook-core). The real sdkInitialize needs an app id from the
 * maker's console and then fetches the app's settings from the maker's servers, which can't be had here.
 * This one only remembers the application context.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
