package com.valderix.im4a.customtabs;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens the URI in a Custom Tab tied to one browser package, or hands it to the fallback when no
 * such browser exists.
 */
public class CustomTabActivityHelper {
    public static void openCustomTab(Activity activity,
                                     CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);

        //If we cant find a package name, it means there's no browser that supports
        //Chrome Custom Tabs installed. So, we fallback to the webview
        if (packageName == null) {
            // If there is no supporting browser and the fallback is null, the call does nothing.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the package keeps the system from offering another handler for the URI.
            customTabsIntent.intent.setPackage(packageName);
            try {
                customTabsIntent.launchUrl(activity, uri);
            }catch(Exception e){
                // Any launch failure ends here as a short toast and is not rethrown.
                Toast.makeText(activity,"Activity Not Found",Toast.LENGTH_SHORT).show();
            }
        }
    }

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
