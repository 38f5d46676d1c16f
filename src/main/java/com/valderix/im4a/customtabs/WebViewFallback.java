package com.valderix.im4a.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valderix.im4a.View.WebViewActivity;

/**
 * Opens the page in the app's own WebViewActivity when no browser can show a Custom Tab.
 */
public class WebViewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", uri.toString());
        activity.startActivity(intent);
    }
}
