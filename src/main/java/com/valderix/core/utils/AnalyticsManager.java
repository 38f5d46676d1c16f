package com.valderix.core.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.localytics.android.Localytics;

import java.util.HashMap;
import java.util.Map;

/**
 * One place for the app's analytics calls. Events, profile attributes and the user's name, email
 * and gender go to Localytics; the current screen and its data are kept here and added to the
 * events tagged while it shows. The AppsFlyer SDK is not part of the build, so its events are
 * only written to the log.
 */
public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";

    private static String sScreenName;
    private static Map<String, String> sScreenData;

    public static void initializeAppsFlyer(Application application) {
        Log.d(TAG, "AppsFlyer is not part of this build; its events are logged only");
    }

    public static void registerLocalyticsPush(Context context) {
        Log.d(TAG, "push messages are registered through Firebase messaging");
    }

    public static void sendAppsFlyerTrackingEvent(Context context, String eventName, Map<String, ?> eventValues) {
        Log.d(TAG, "AppsFlyer event " + eventName + " " + eventValues);
    }

    public static void sendAppsFlyerTrackingEvent(Context context, String eventName, String eventValue) {
        Log.d(TAG, "AppsFlyer event " + eventName + " " + eventValue);
    }

    public static void sendLocalyticsEvent(Context context, String eventName) {
        sendLocalyticsEvent(context, null, eventName);
    }

    /**
     * Tags the event with its attributes (any keys and values, written as text) and, when a
     * screen has been set, the screen's name and data.
     */
    public static void sendLocalyticsEvent(Context context, Map attributes, String eventName) {
        Map<String, String> values = new HashMap<>();
        if (sScreenData != null) {
            values.putAll(sScreenData);
        }
        if (sScreenName != null) {
            values.put("Screen", sScreenName);
        }
        if (attributes != null) {
            for (Object entry : attributes.entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
                values.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        Localytics.tagEvent(eventName, values);
    }

    public static void setScreenName(String screenName) {
        sScreenName = screenName;
        sScreenData = null;
    }

    public static void setScreenData(String screenName, Map<String, String> screenData) {
        sScreenName = screenName;
        sScreenData = screenData == null ? null : new HashMap<>(screenData);
    }

    public static void triggerInAppMessage(String trigger) {
        sendLocalyticsEvent(null, null, trigger);
    }

    /**
     * The WebEngage SDK keeps the signed-in user under this id; its stand-in sends nothing.
     */
    public static void setUpWebEngageUser(String userId) {
        Log.d(TAG, "WebEngage user " + userId);
    }

    public static void setProfileAttribute(String attribute, String value, Context context) {
        Localytics.setProfileAttribute(attribute, value);
    }

    public static void incrementProfileAttribute(String attribute, int increment) {
        Localytics.incrementProfileAttribute(attribute, increment);
    }

    /**
     * Sets whichever of name, email and gender is given.
     */
    public static void setUserAttributes(String name, String email, String gender) {
        if (!TextUtils.isEmpty(name)) {
            Localytics.setCustomerFullName(name);
        }
        if (!TextUtils.isEmpty(email)) {
            Localytics.setCustomerEmail(email);
        }
        if (!TextUtils.isEmpty(gender)) {
            Localytics.setProfileAttribute("Gender", gender);
        }
    }
}
