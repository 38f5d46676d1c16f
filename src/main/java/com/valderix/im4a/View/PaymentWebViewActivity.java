/*
 * Runs a payment page inside a WebView and turns its outcome into either an activity result or an
 * app action routed through ImRegister's registered interface. onCreate builds the starting URL
 * from a VIEW deep link and/or intent extras, fires an analytics event and loads the page.
 * MyWebViewClient watches navigations, and the PaymentHandler JavaScript bridge receives
 * completion calls from the page; each success path closes the screen. Back, home and title all
 * ask for confirmation before returning a failed result. localyticsMap is filled across the
 * lifecycle and sent as one event in onStop, while currentLoadingURL, updated by the client,
 * decides whether bridge calls are honoured.
 */
package com.valderix.im4a.View;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.im4a.Utils.RavenUtils;

import dagger.hilt.android.AndroidEntryPoint;
import okhttp3.HttpUrl;

@AndroidEntryPoint
public class PaymentWebViewActivity extends Hilt_PaymentWebViewActivity {
    ActionBar actionBar;
    /**
     * Starts empty, is filled from the deep-link data, and is then replaced by the paymentURL
     * extra when that key is present.
     */
    String paymentURL = "";
    /**
     * URL of the page most recently started or navigated to; paymentCompletedv2 acts only while
     * this passes isTrustedUrl.
     */
    String currentLoadingURL = "";
    /**
     * Defaults to DeepLink when the launcher passes no source extra.
     */
    String mSourceForLocalytics = "DeepLink";
    String mQuestionType = "";
    String paymentAmount = "0";
    WebView webView_payment;
    CustomProgressBar progressBar_payment;
    private String packageType;
    /**
     * Accumulates attributes across the screen's life (payment outcome, type, amount, source,
     * flags) and is sent as the screen-viewed event in onStop.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * When true, the connect flow hands its data back through setResult; otherwise it launches the
     * home-screen action itself.
     */
    boolean isActivityStartedForResult = false;

    private String source;
    boolean isSponsored = false;
    boolean isOnline = false;
    boolean isInstantConnect;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.rav_push_activity_in,
                R.anim.scale_activity_down);
        setContentView(R.layout.activity_payment_webview);
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        if (ravenRegisterInterface != null) {
            ravenRegisterInterface.tagLocalyticsScreen("Make Payment Screen Launch");
        }
        // Recorded as No up front so the onStop event carries an outcome even if no success
        // callback arrives.
        localyticsMap.put("Payment Success", "No");

        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        // Only a VIEW intent with data counts as a deep link; a parse failure is swallowed and
        // leaves paymentURL as the raw data string.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                paymentURL = data;
                Uri dataUri = Uri.parse(data);
                // The app's valderix scheme is mapped back to a web scheme for two hosts: the
                // raven host loads over http and the www host over https. Other hosts keep the
                // string unchanged.
                if("valderix".equals(dataUri.getScheme()) && "raven.valderix.com".equals(dataUri.getHost()))
                    paymentURL = dataUri.buildUpon().scheme("http").encodedAuthority("raven.valderix.com").build().toString();
                if("valderix".equals(dataUri.getScheme()) && "www.valderix.com".equals(dataUri.getHost()))
                    paymentURL = dataUri.buildUpon().scheme("https").encodedAuthority("www.valderix.com").build().toString();
            }
            catch (Exception ignore) {}
        }
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("isSponsored"))
                isSponsored = bundle.getBoolean("isSponsored");
            if(bundle.containsKey("isOnline"))
                isOnline = bundle.getBoolean("isOnline");

            // An explicit paymentURL extra overrides whatever the deep link produced.
            if (bundle.containsKey("paymentURL")) {
                paymentURL = bundle.getString("paymentURL");
            }
            if (bundle.containsKey("extra_question_type")) {
                mQuestionType = bundle.getString("extra_question_type");
                localyticsMap.put("Type", mQuestionType);
            }
            if (bundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
            }
            if (bundle.containsKey("extra_payment_amount")) {
                paymentAmount = bundle.getString("extra_payment_amount");
                localyticsMap.put("paymentAmount", paymentAmount);
            }
            if (bundle.containsKey("is_activity_startedForResult")) {
                isActivityStartedForResult = bundle.getBoolean("is_activity_startedForResult");
            }
            if (bundle.containsKey(packageType)) {
                packageType = bundle.getString(packageType);
            }
            if (bundle.containsKey("isInstantConnect")) {
                isInstantConnect = bundle.getBoolean("isInstantConnect");
            }
            if (bundle.containsKey("source")) {
                source = bundle.getString("source");
            }

            // Auto-login decoration and the initial currentLoadingURL are applied only when extras
            // exist, so a bare deep link loads its URL as is.
            paymentURL = RavenUtils.addAutoLoginUrl(paymentURL);
            currentLoadingURL = paymentURL;
        }

        // This map is separate from localyticsMap and is used only for the initiated event; source
        // is left out when empty, and amount defaults to 0.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        if (!TextUtils.isEmpty(source))
            arrayMap.put("source", source);
        arrayMap.put("amount", paymentAmount);

        if (ravenRegisterInterface != null) {
            ravenRegisterInterface.fireLocalyticsEventFromRaven("Payment Process Initiated", arrayMap);
        }
        localyticsMap.put("Source", mSourceForLocalytics);

        webView_payment = findViewById(R.id.webView_payment);
        // JavaScript and DOM storage are needed by the payment page and the PaymentHandler bridge;
        // file access is turned off.
        webView_payment.getSettings().setJavaScriptEnabled(true);
        webView_payment.getSettings().setDomStorageEnabled(true);
        webView_payment.getSettings().setAllowFileAccess(false);
        webView_payment.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView_payment.setWebChromeClient(new WebChromeClient());
        webView_payment.setWebViewClient(new MyWebViewClient());
        webView_payment.loadUrl(paymentURL);
        progressBar_payment = findViewById(R.id.progressBar_payment);
        progressBar_payment.setVisibility(View.VISIBLE);

        // Exposes the bridge to page scripts as the global object PaymentHandler.
        webView_payment.addJavascriptInterface(new PaymentHandler(), "PaymentHandler");

        setupActionBar();
        // Replaces the plain WebChromeClient set above; the spinner hides once load progress
        // passes 75 out of 100, without waiting for full completion.
        webView_payment.setWebChromeClient( new WebChromeClient() {
            public void onProgressChanged( WebView view, int progress) {
                if(progress>75){
                    progressBar_payment.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Sets a tinted logo and then overwrites it with a transparent drawable, so no icon shows. The
     * title is forced black through an HTML font tag, and the up arrow is enabled.
     */
    private void setupActionBar() {
        actionBar = getSupportActionBar();
        Drawable img;
        img = getResources().getDrawable(R.drawable.ab_logo);
        img.setTint(getResources().getColor(R.color.valderix_red));
        actionBar.setIcon(img);
        actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.payment) + "</font>"));
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Both the up (home) item and the title item go through the same cancel confirmation instead
     * of closing directly.
     */
    @Override public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                showAlertDialog();
                return true;
            case android.R.id.title:
                showAlertDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        showAlertDialog();
    }

    /**
     * The dialog is cancelable, so dismissing it acts like No; only Yes ends the screen with a
     * failed result.
     */
    void showAlertDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(PaymentWebViewActivity.this)
                .setMessage(getString(R.string.are_you_sure_you_want_to_cancel_this_transaction))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which) {
                        dialog.dismiss();
                        paymentFailed();
                    }
                }).create();
        alertDialog.show();

    }

    void paymentFailed() {
        setResult(false, "");
    }

    /**
     * Fills one map and fires two events from it. Payment Successful carries Type, paymentAmount
     * and QuestionType (MC when none was given). Payment Process Completed then carries the same
     * keys, plus source when non-empty, plus amount. Both sends are skipped when no register
     * interface is available.
     */
    private void hitPaymentSuccessEvent() {
        ArrayMap<String, String> data = new ArrayMap<>();
        if (!TextUtils.isEmpty(mSourceForLocalytics))
            data.put("Type", mSourceForLocalytics);

        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        if (ravenRegisterInterface != null) {
            data.put("paymentAmount", paymentAmount);

            if (!TextUtils.isEmpty(mQuestionType))
                data.put("QuestionType", mQuestionType);
            else
                data.put("QuestionType", "MC");

            ravenRegisterInterface.fireLocalyticsEventFromRaven("Payment Successful", data);
        }

        if (!TextUtils.isEmpty(source))
            data.put("source", source);
        data.put("amount", paymentAmount);

        if (ravenRegisterInterface != null) {
            ravenRegisterInterface.fireLocalyticsEventFromRaven("Payment Process Completed", data);
        }
    }
    /**
     * Always reports RESULT_OK; the caller reads isPaymentSuccess and messageCode from the extras
     * to learn the outcome, and cameFromPayment marks the origin. It finishes the activity, so it
     * must be the last step of any flow that uses it.
     */
    void setResult(boolean isPaymentSuccess, String messageCode) {

        Intent intent = new Intent();
        intent.putExtra("isPaymentSuccess", isPaymentSuccess);
        intent.putExtra("messageCode", messageCode);
        intent.putExtra("cameFromPayment", true);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Methods marked JavascriptInterface are invoked by page scripts on a WebView background
     * thread, not the main thread.
     */
    public class PaymentHandler {
        @JavascriptInterface
        public void paymentCompleted( boolean isPaymentSuccess, String messageCode) {
        }

        @JavascriptInterface
        public void paymentCompletedv2( boolean isPaymentSuccess, String deepLinkUrl) {
            // A call made while an untrusted page is loaded returns without any effect.
            if (!isTrustedUrl(currentLoadingURL)) {
                return;
            }
            // An https link is rewritten to the app scheme by keeping everything after the colon,
            // so only the scheme changes to valderix: and host and path stay the same.
            if (deepLinkUrl.startsWith("https:")) {
                deepLinkUrl = "valderix:" + deepLinkUrl.substring("https:".length());
            }

            // Success flips the analytics flag and fires the success events; failure only sets the
            // flag to No.
            if (isPaymentSuccess) {
                localyticsMap.put("Payment Success", "Yes");
                hitPaymentSuccessEvent();
            } else
                localyticsMap.put("Payment Success", "No");

            // The activity is finished before the follow-up intent is built. The intent goes to
            // the register interface with request code 100, and the source falls back to DeepLink
            // when empty.
            finish();
            Intent intent = new Intent("action_activity_from_payment_deeplink");
            intent.putExtra("activity_clear_top", true);
            if (!TextUtils.isEmpty(mSourceForLocalytics))
                intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
            else
                intent.putExtra("extra_source_for_localytics", "DeepLink");
            intent.putExtra("extra_deepLink_url", deepLinkUrl);
            intent.putExtra("isQuestionPosted", true);
            intent.putExtra("activity_clear_top", true);

            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
            if (ravenRegisterInterface != null)
                ravenRegisterInterface.generateActionFromRaven(PaymentWebViewActivity.this, intent, 100);
        }

        @JavascriptInterface
        public void paymentDone( boolean isSuccess) {
        }
    }

    /**
     * Accepts only http or https with host valderix.com, any subdomain of it, or the host of
     * Valderix.BASE_URL. For example, pay.valderix.com passes, while notvalderix.com fails because
     * the suffix check requires the leading dot. A null url is parsed as an empty string, which
     * has no host and is rejected.
     */
    private boolean isTrustedUrl(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        String host = uri.getHost();
        return ("https".equals(uri.getScheme()) || "http".equals(uri.getScheme()))
                && host != null && (host.equals("valderix.com") || host.endsWith(".valderix.com")
                || host.equals(Uri.parse(Valderix.BASE_URL).getHost()));
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recording here as well as in shouldOverrideUrlLoading keeps currentLoadingURL
            // current for loads that skip the override, such as the initial loadUrl.
            currentLoadingURL = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            currentLoadingURL = url;
            // A connect URL marks a successful purchase. Analytics are sent, packageCode,
            // conversationCode and expiryDurSec are read from its query, and the screen closes.
            if (url.contains("/ic/connect?")) {
                try {
                    localyticsMap.put("Payment Success", "Yes");
                    hitPaymentSuccessEvent();

                    long expiryTimeSec = 0;
                    String packageCode = "";
                    String conversationCode = "";
                    HttpUrl httpUrl = HttpUrl.parse(url);
                    if (httpUrl != null) {
                        packageCode = httpUrl.queryParameter("packageCode");
                        conversationCode = httpUrl.queryParameter("conversationCode");
                        // Long.parseLong throws when expiryDurSec is absent or not numeric, which
                        // sends control to the catch below.
                        expiryTimeSec = Long.parseLong(httpUrl.queryParameter("expiryDurSec"));
                    }


                    Intent intent = new Intent();
                    intent.putExtra("isPaymentSuccess", true);
                    intent.putExtra("packageCode", packageCode);
                    intent.putExtra("conversationCode", conversationCode);
                    intent.putExtra("cameFromPayment", true);
                    intent.putExtra("expiry_time", expiryTimeSec);
                    intent.putExtra("connectToIC", true);
                    intent.putExtra("extra_question_type", mQuestionType);
                    // When started for a result, the extras go back to the caller. Otherwise the
                    // same extras are sent as the home-screen action with animations overridden.
                    if (isActivityStartedForResult)
                        setResult(RESULT_OK, intent);
                    else {
                        intent.setAction("action_show_home_screen");
                        intent.putExtra("overRideAnimations", true);
                        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
                        if (ravenRegisterInterface != null)
                            ravenRegisterInterface.generateActionFromRaven(PaymentWebViewActivity.this, intent, 100);
                    }
                    finish();

                    return false;
                } catch (Exception e) {
                    // On any failure in this branch, the URL is loaded in the WebView instead and
                    // the method reports the navigation as handled.
                    webView_payment.loadUrl(url);
                    return true;
                }
            } else if (url.contains("mailto:")) {
                // The text after the first mailto: marker, up to any second one, becomes the
                // single recipient. A chooser then lets the user pick an app for the
                // message/rfc822 intent.
                String emailID = (url.split("mailto:"))[1];
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
                startActivity(Intent.createChooser(intent, getString(R.string.send_mail)));
                return false;
            } else if (url.contains("tel:")) {
                // Phone links open the dialer with the number filled in, so no call is placed
                // directly.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(url));
                startActivity(callIntent);
                return false;
            } else
                webView_payment.loadUrl(url);

            return true;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Runs on every stop, so a screen stopped more than once sends the event each time.
        // Partner is set only when a question type exists, and is Yes for Partner Instant in any
        // letter case. Exceptions are swallowed so super.onStop always runs.
        try {
            if (!TextUtils.isEmpty(mQuestionType)) {
                if (mQuestionType.equalsIgnoreCase("Partner Instant")) {
                    localyticsMap.put("Partner", "Yes");
                } else {
                    localyticsMap.put("Partner", "No");
                }
            }
            if (isSponsored) {
                localyticsMap.put("isSponsored", "Yes");
            } else {
                localyticsMap.put("isSponsored", "No");
            }
            if (isOnline) {
                localyticsMap.put("isOnline", "Yes");
            } else {
                localyticsMap.put("isOnline", "No");
            }

            localyticsMap.put("Source", mSourceForLocalytics);
            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
            if (ravenRegisterInterface != null) {
                ravenRegisterInterface.fireLocalyticsEventFromRaven("Make Payment Screen Viewed", localyticsMap);
            }
        } catch (Exception ignore) {
        }
        super.onStop();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the language saved in LocaleHelper so strings and resources
        // load in that locale.
        super.attachBaseContext(LocaleHelper.onAttach(base, LocaleHelper.getLanguage(base)));
    }
}
