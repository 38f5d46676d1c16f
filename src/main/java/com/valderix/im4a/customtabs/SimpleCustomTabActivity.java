/*
 * Opens a link handed to this activity, then closes the activity at once. onCreate takes the URL
 * from getDataFromBundle and sends anything containing ".pdf" to a system chooser. Any other URL
 * passes through mayBeAddAutoLoginUrl and then opens in a Custom Tab with a red toolbar via
 * CustomTabActivityHelper, with WebViewFallback given for devices that have no Custom Tabs
 * browser. isAskQuestionUrl decides which URLs get wrapped in the login redirect, whose query
 * carries the auth token and upec code from ImRegister.
 */
package com.valderix.im4a.customtabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;

import okhttp3.HttpUrl;

public class SimpleCustomTabActivity extends Hilt_SimpleCustomTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when neither the intent data nor the "url" extra yields a URL; isEmpty treats null
        // and "" alike, so both go straight to finish().
        String url = getDataFromBundle();
        if(!TextUtils.isEmpty(url)) {
            if(url.contains(".pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(Intent.createChooser(intent, "Choose Viewer"));
            } else {
                url = mayBeAddAutoLoginUrl(url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(this, R.color.valderix_red));
                builder.setShowTitle(true);
                builder.setExitAnimations(this, android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                // The helper sets the tab's package and launches it. If no Custom Tabs package is
                // found it calls the fallback, and a failed launch only shows a toast.
                CustomTabActivityHelper.openCustomTab(this,
                    builder.build(), Uri.parse(url), new WebViewFallback());
            }

        }

        // Runs on every path, including an empty URL, so this activity never stays on screen; the
        // tab or chooser it started lives on.
        finish();
    }

    /**
     * Uses a VIEW intent's data only if it contains "/url/" or "/quiz/". Otherwise, or if that
     * step throws, it falls through to the "url" extra, and it returns null if both miss.
     */
    private String getDataFromBundle() {
        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null){

            try {
                if (data.contains("/url/")) {
                    return data.split("/url/")[1];
                } else if(data.contains("/quiz/")) {
                    if(data.startsWith("medconsult:")) {
                        return data.replace("medconsult:", "http:");
                    } else {
                        return data;
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            try {
                if (bundle.containsKey("url")) {
                    return bundle.getString("url");
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    // Wraps ask-question pages in an auto-login URL carrying the user's auth token.
    private String mayBeAddAutoLoginUrl(String url) {
        // Any URL already containing "taccess" is returned as is, which keeps an already wrapped
        // login URL from being wrapped a second time.
        if(!url.contains("taccess")) {
            if (isAskQuestionUrl(url)) {
                if(url.contains("s=mobile")) {
                    // Only the first match changes: "...?s=mobile&q=1" becomes
                    // "...?lb_rh_r=1&q=1".
                    url = url.replaceFirst("s=mobile", "lb_rh_r=1");
                }
                // HttpUrl.Builder percent-encodes each query value, so the whole target URL, with
                // its own query, travels as the single targetUrl parameter.
                return new  HttpUrl.Builder()
                        .scheme("https")
                        .host("www.medconsult.example")
                        .addPathSegment("taccess")
                        .addPathSegment("login")
                        .addQueryParameter("at",ImRegister.getAppInstance().getAuthToken())
                        .addQueryParameter("upec",ImRegister.getAppInstance().getUpecCode())
                        .addQueryParameter("targetUrl",url)
                        .addQueryParameter("met", "true")
                        .build().toString();

            } else {
                return url;
            }
        } else {
            return url;
        }
    }

    /**
     * True only for http or https URLs on medconsult.example or one of its subdomains whose path
     * starts with one of the two ask-question prefixes.
     */
    private static boolean isAskQuestionUrl(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return false;
        }
        String host = parsed.host();
        if (!host.equals("medconsult.example") && !host.endsWith(".medconsult.example")) {
            return false;
        }
        String path = parsed.encodedPath();
        // A plain prefix test, so "/ask-question/basic-form" also counts.
        return path.startsWith("/lp/questions/ask") || path.startsWith("/ask-question/basic");
    }
}
