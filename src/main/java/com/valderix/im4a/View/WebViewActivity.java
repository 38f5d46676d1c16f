/*
 * Shows a web page whose URL comes from the intent's "url" extra, with JavaScript enabled and a
 * black app-name title. The action bar's Up button closes the screen.
 */
package com.valderix.im4a.View;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valderix.im4a.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class WebViewActivity extends Hilt_WebViewActivity {

    public static String EXTRA_HIDE_ACTION_BAR_ON_TOUCH = "hide_action_bar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String url = getIntent().getStringExtra("url");
        WebView webview = (WebView) findViewById(R.id.webview);

        // An empty WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webview.setWebViewClient(new WebViewClient() {
        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The title is wrapped in a font tag so it renders in black.
        setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.valderix) + "</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webview.loadUrl(url);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the Up arrow enabled in onCreate; finishing returns to the previous screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
