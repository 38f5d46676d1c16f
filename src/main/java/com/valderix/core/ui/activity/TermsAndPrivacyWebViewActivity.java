/*
 * Shows the privacy policy followed by the terms of service in a WebView. Both are read from HTML
 * files in the app's directory under external storage. The agree button stays disabled until
 * loading passes 30 percent, and pressing it closes the screen. The system back key does nothing,
 * and any exception during setup is logged and closes the screen.
 */
package com.valderix.core.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class TermsAndPrivacyWebViewActivity extends Hilt_TermsAndPrivacyWebViewActivity {
    ActionBar actionBar;
    Button btn_Agree;
    WebView webView_payment;
    CustomProgressBar progressBar_payment;
    ViewGroup actionBarLayout;
    CustomFontTextView txtVw_actionBarTitle;
    RelativeLayout layoutBackAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tos_privacy_webview);
        try {
            AnalyticsManager.triggerInAppMessage("Terms and Conditions");
            // getSupportActionBar can return null; the resulting exception is caught by the outer
            // handler, which finishes the screen.
            actionBar = getSupportActionBar();
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Inflates a custom bar layout with no parent and installs it as the action bar's view
            // in place of the default title.
            actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                    R.layout.action_bar_doctor_select, null);
            layoutBackAction = (RelativeLayout) actionBarLayout
                    .findViewById(R.id.action_bar_relative_back);
            layoutBackAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                }
            });
            txtVw_actionBarTitle = actionBarLayout.findViewById(R.id.action_bar_title);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionBarLayout);
            txtVw_actionBarTitle.setText(getString(R.string.usage_terms_and_privacy_policy));
            webView_payment = findViewById(R.id.webView_payment);
            btn_Agree = findViewById(R.id.btn_Agree);
            // finish runs first and then the analytics message. finish only schedules closing, so
            // the call after it still runs.
            btn_Agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    AnalyticsManager.triggerInAppMessage("Home Screen");
                }
            });
            // Starts disabled; the progress callback set below enables it.
            btn_Agree.setEnabled(false);
            webView_payment.getSettings().setDomStorageEnabled(true);
            // JavaScript and file access are turned off, and the page is shown from an in-memory
            // string rather than a file URL.
            webView_payment.getSettings().setJavaScriptEnabled(false);
            webView_payment.getSettings().setAllowFileAccess(false);
            webView_payment.setWebChromeClient(new WebChromeClient());
            webView_payment.setWebViewClient(new WebViewClient());


            // Both files are expected under external storage in Android/data/<package>/Files.
            String filesDir = Environment.getExternalStorageDirectory()+"/Android/data/"+this.getPackageName()+"/Files";
            String filepathTerms = filesDir+"/TermsOfService.html";
            String filepathprivacy = filesDir+"/Privacy.html";

            File file = new File(filepathTerms);

            File file2 = new File(filepathprivacy);

            // Buffers are sized from File.length, which is 0 for a missing file, so a missing file
            // yields an empty string.
            byte[] text = new byte[(int) file.length()];
            byte[] text2 = new byte[(int) file2.length()];

                if (file.exists()) {
                    try {
                        InputStream is = new FileInputStream(file);
                        try {
                            is.read(text);
                        } finally {
                            is.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // On a read failure the buffer is replaced with an empty one, so that
                        // document is left out of the page.
                        text = new byte[0];
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("TermsOfService", "Failed to access file: " + filesDir, e);
                        text = new byte[0];
                    }
                }
            if (file2.exists()) {
                try {
                    InputStream is = new FileInputStream(file2);
                    try {
                        is.read(text2);
                    } finally {
                        is.close();
                    }


                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    text2 = new byte[0];
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("TermsOfService", "Failed to access file: " + filesDir, e);
                    text2 = new byte[0];
                }
            }
            // Bytes are decoded with the platform default charset. The privacy text is placed
            // before the terms text in the combined page.
            String data_privacy_terms = new String(text2);
            String data_terms = new String(text);
            String finalData = data_privacy_terms + data_terms;

            // With a null base URL the inline HTML has no base against which relative links can
            // resolve.
            webView_payment.loadDataWithBaseURL(null, finalData,
                    "text/html", null, null);
            progressBar_payment = (CustomProgressBar) findViewById(R.id.progressBar_payment);
            progressBar_payment.setVisibility(View.VISIBLE);
            // This replaces the plain WebChromeClient set earlier.
            webView_payment.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // For example, progress 50 enables the agree button but leaves the spinner
                    // showing, while 80 does both. Once enabled, the button is not disabled again.
                    if (progress > 30) {
                        btn_Agree.setEnabled(true);
                    }
                    if (progress > 75) {
                        progressBar_payment.setVisibility(View.GONE);
                    }

                }
            });

        } catch (Exception e) {
            // Any failure in setup, including a null action bar or a missing view, is logged and
            // the screen closes.
            Log.e("TermsOfService", "Failed to set up screen", e);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
    }
}
