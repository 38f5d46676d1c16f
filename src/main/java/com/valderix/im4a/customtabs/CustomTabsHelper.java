/*
 * Asks the package manager which app handles a view intent for a sample http address. It then
 * lists every app able to view that address and probes each one for a service answering the Custom
 * Tabs connection action. The default handler wins as soon as it turns up among the supporting
 * ones; otherwise the first supporting package in query order is kept.
 */
package com.valderix.im4a.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

/**
 * Finds the browser that will show a Custom Tab: the default browser when it supports Custom
 * Tabs, else the first installed one that does; null when none does.
 */
public class CustomTabsHelper {

    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultViewHandler = pm.resolveActivity(activityIntent, 0);
        String defaultPackage = defaultViewHandler != null && defaultViewHandler.activityInfo != null
                ? defaultViewHandler.activityInfo.packageName : null;

        String firstSupporting = null;
        List<ResolveInfo> browsers = pm.queryIntentActivities(activityIntent, 0);
        for (ResolveInfo info : browsers) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            // A non-null result means this package exports a Custom Tabs service. For example,
            // with A and B both supporting and B the default, B is returned; if the default
            // supports nothing, A is returned.
            if (pm.resolveService(serviceIntent, 0) != null) {
                if (info.activityInfo.packageName.equals(defaultPackage)) {
                    return defaultPackage;
                }
                if (firstSupporting == null) {
                    firstSupporting = info.activityInfo.packageName;
                }
            }
        }
        // Null when no listed package answered the probe.
        return firstSupporting;
    }
}
