/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics), which no registry serves and whose
 * servers can't be had. The user identity attached to crash reports is written to the log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user id " + identifier);
    }

    public static void setUserName(String name) {
        Log.d(TAG, "user name " + name);
    }

    public static void setUserEmail(String email) {
        Log.d(TAG, "user email " + email);
    }
}
