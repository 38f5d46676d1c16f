/*
 * Stand-in for com.localytics.android.Localytics (Localytics Android SDK), which no registry serves and whose
 * servers can't be had. Customer data, profile attributes and tagged events are only written to the log.
 */
package com.localytics.android;

import android.util.Log;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class Localytics {

    private static final String TAG = "Localytics";

    public enum ProfileScope { APPLICATION, ORGANIZATION }

    public static void setCustomerId(String customerId) {
        Log.d(TAG, "customer id " + customerId);
    }

    public static void setCustomerEmail(String email) {
        Log.d(TAG, "customer email " + email);
    }

    public static void setCustomerFullName(String fullName) {
        Log.d(TAG, "customer name " + fullName);
    }

    public static void setProfileAttribute(String attribute, String value) {
        Log.d(TAG, "profile " + attribute + " = " + value);
    }

    public static void incrementProfileAttribute(String attribute, long value) {
        Log.d(TAG, "profile " + attribute + " += " + value);
    }

    public static void addProfileAttributesToSet(String attribute, Date[] values) {
        Log.d(TAG, "profile set " + attribute + " += " + Arrays.toString(values));
    }

    public static void tagEvent(String event, Map<String, String> attributes) {
        Log.d(TAG, "event " + event + " " + attributes);
    }
}
