/*
 * Stand-in for com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks (WebEngage Android SDK), which
 * no registry serves. Registered by the application; it holds the config and counts started activities
 * (the SDK's notion of the app being in the foreground), and sends nothing.
 */
package com.webengage.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class WebEngageActivityLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final WebEngageConfig config;
    private int started;

    public WebEngageActivityLifeCycleCallbacks(Application application, WebEngageConfig config) {
        this.application = application;
        this.config = config;
    }

    public boolean isAppInForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
