/*
 * Handles the Play Store install-referrer broadcast: when the action matches, it copies any of a
 * fixed set of campaign extras into AppPreferences one by one, and stores the raw referrer string
 * separately when it is non-empty. The referrer is also URL-decoded, but the decoded form is only
 * logged. Exceptions raised inside the try block are printed and swallowed, so a malformed
 * broadcast does not stop the receiver.
 */
package com.valderix.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AppInstallReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Both start empty rather than null, so the log line and the length check below work even
        // when no referrer extra is present.
        String rawReferrerString="",decodedUrl="";
        // The action match ignores case; broadcasts with any other action do nothing.
        if (intent.getAction().equalsIgnoreCase("com.android.vending.INSTALL_REFERRER")) {
            try {
                Log.d("AppInstallReceiver", "AppInstallReceiver");
                if (intent.hasExtra("referrer")) {
                    String referrerString = intent.getStringExtra("referrer");
                    rawReferrerString=referrerString;
                    try {
                        // Malformed percent escapes make decode throw IllegalArgumentException,
                        // which is caught so the raw referrer is still saved below while
                        // decodedUrl stays empty; for example "a%3Db" decodes to "a=b".
                        decodedUrl = URLDecoder.decode(referrerString, "UTF-8");
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // Each campaign extra is stored under its own extra name as the key; an absent
                // extra leaves any previously stored value for that key untouched.
                if (intent.hasExtra("utm_content"))
                {
                    AppPreferences.saveReferrerString(context,"utm_content",intent.getStringExtra("utm_content"));
                }
                if (intent.hasExtra("utm_source"))
                {
                    AppPreferences.saveReferrerString(context,"utm_source",intent.getStringExtra("utm_source"));
                }
                if (intent.hasExtra("utm_medium"))
                {
                    AppPreferences.saveReferrerString(context,"utm_medium",intent.getStringExtra("utm_medium"));
                }
                if (intent.hasExtra("utm_source"))
                {
                    AppPreferences.saveReferrerString(context,"utm_source",intent.getStringExtra("utm_source"));
                }
                if (intent.hasExtra("publisher_id"))
                {
                    AppPreferences.saveReferrerString(context,"publisher_id",intent.getStringExtra("publisher_id"));
                }
                if (intent.hasExtra("site_id"))
                {
                    AppPreferences.saveReferrerString(context,"site_id",intent.getStringExtra("site_id"));
                }

                Log.d("AppInstallReceiver", "referrer:" + rawReferrerString+"     decodedURL:"+decodedUrl);
                // The null check matters because getStringExtra returns null when the "referrer"
                // extra exists but is not a String.
                if (rawReferrerString!=null && rawReferrerString.length()>0){
                    AppPreferences.saveInstallReferrerDetail(context,rawReferrerString);

                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
