/*
 * Stand-in for com.webengage.sdk.android.WebEngage (WebEngage Android SDK), which no registry serves and
 * whose servers can't be had. It keeps the push registration id and the pushes handed to it, and sends
 * nothing.
 */
package com.webengage.sdk.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebEngage {

    private static final String TAG = "WebEngage";
    private static WebEngage instance;
    private String registrationId;
    private final List<Map<String, String>> received = new ArrayList<>();

    public static synchronized WebEngage get() {
        if (instance == null) instance = new WebEngage();
        return instance;
    }

    public synchronized void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
        Log.d(TAG, "registration id set");
    }

    public synchronized String getRegistrationID() {
        return registrationId;
    }

    public synchronized void receive(Map<String, String> data) {
        received.add(new HashMap<>(data));
        Log.d(TAG, "push received: " + data);
    }

    public synchronized List<Map<String, String>> getReceived() {
        return new ArrayList<>(received);
    }
}
