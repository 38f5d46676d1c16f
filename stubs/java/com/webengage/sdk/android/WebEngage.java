/*
 * Stand-in for com.webengage.sdk.android.WebEngage (WebEngage Android SDK), which no registry serves and
 * whose servers can't be had. The push registration id and the pushes handed to it are written to the log;
 * nothing is sent.
 */
package com.webengage.sdk.android;

import android.util.Log;

import java.util.Map;

public class WebEngage {

    private static final String TAG = "WebEngage";
    private static WebEngage instance;

    public static synchronized WebEngage get() {
        if (instance == null) instance = new WebEngage();
        return instance;
    }

    public void setRegistrationID(String registrationId) {
        Log.d(TAG, "registration id set");
    }

    public void receive(Map<String, String> data) {
        Log.d(TAG, "push received: " + data);
    }
}
