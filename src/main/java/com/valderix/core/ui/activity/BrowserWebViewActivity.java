/*
 * Shows a web page in a WebView, taking its address from the launching intent: the "buyMedicine"
 * extra, a VIEW deep link or the "url" extra, with optional extra request headers. The page is
 * loaded from the connection LiveData observer, which reloads it on each online emission and
 * toggles a no-internet banner. PDF links go to an external viewer and tel: links to the phone
 * app. The page calls in through one JavaScript interface. Answers go back to it through EventBus
 * events, registered only between onResume and onPause, and presenter callbacks that evaluate
 * updateConsent or paymentCallback with JSON.
 */
package com.valderix.core.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetConsentDataResponse;
import com.valderix.core.apiResponse.GetOrderCodeResponse;
import com.valderix.core.contract.BrowserWebView;
import com.valderix.core.object.merchant.DialogConsent;
import com.valderix.core.object.merchant.JSBridge;
import com.valderix.core.presenters.BrowserWebViewPresenter;
import com.valderix.core.ui.fragment.BottomSheetFragment;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityBrowserWebViewBinding;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.HttpUrl;

@AndroidEntryPoint
public class BrowserWebViewActivity extends Hilt_BrowserWebViewActivity<BrowserWebViewPresenter> implements BrowserWebView.View {
    /**
     * Extra HTTP headers copied from the "HEADERS" extra; it stays null when that extra is absent,
     * and setNetworkListener then loads the URL without headers.
     */
    Map<String, String> map = null;
    private WebView webView;
    private ProgressBar progressBar;
    private ImageView imgBack, imgBackTwo;
    private View separator;
    private CustomFontTextView txtView;
    /**
     * Address to load, resolved in onCreate and possibly rewritten by mayBeAddAutoLoginUrl; it is
     * loaded again on every online emission.
     */
    private String url;
    /**
     * Last JSON pushed to the page, shared by the consent and payment-cancel paths; it is read
     * inside a posted Runnable, so that Runnable uses whichever value was written last.
     */
    String jsonString = "";
    /**
     * Request code for two unrelated requests: the PDF chooser started on link navigation (handled
     * in onActivityResult) and the coarse-location permission request (handled in
     * onRequestPermissionsResult).
     */
    final int OPEN_PDF = 108;
    private EventBus mEventBus;
    /**
     * Holds a WebView geolocation prompt while the location permission dialog is up; together with
     * mGeolocationOrigin it is answered in onRequestPermissionsResult.
     */
    GeolocationPermissions.Callback mGeolocationCallback;
    String mGeolocationOrigin;
    private JSBridge jsBridge;
    /**
     * Set from the latest ShowConsentDialog event and passed to the presenter on allow, deny or
     * dismiss; null if no such event arrived.
     */
    String clientId;
    /**
     * tel: URL saved while CALL_PHONE is being requested, so it can still be used once the
     * permission result arrives.
     */
    private String callUrl;
    /**
     * checkingNetworkFirstTime stays true until the first offline emission. isError is set by a
     * main-frame load error and makes back leave the activity instead of stepping through WebView
     * history.
     */
    private boolean isNetworkAvailable = true, checkingNetworkFirstTime,isError = false;
    public ActivityBrowserWebViewBinding binding;

    @Inject
    BrowserWebViewPresenter presenter;

    /**
     * Set when the intent merely contains the "isForChatBot" key, whatever its value; it decides
     * which JavaScript interface is installed.
     */
    private boolean isForChatBot = false;
    private TextView textViewNoInternet;

    @Override
    protected View getMainLayout() {
        binding = ActivityBrowserWebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkingNetworkFirstTime = true;

        mEventBus = EventBus.getDefault();

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress);
        imgBack = findViewById(R.id.img_back);
        imgBackTwo = findViewById(R.id.img_back_two);
        txtView = findViewById(R.id.txt_view);
        separator = findViewById(R.id.separator);
        textViewNoInternet = findViewById(R.id.text_view_no_internet);

        // Raises the banner to the top of its parent's drawing order so sibling views cannot cover
        // it.
        textViewNoInternet.bringToFront();

        // txtView and imgBack call the superclass onBackPressed, which skips this class's
        // override, so they leave without stepping back through WebView history; imgBackTwo
        // finishes directly.
        txtView.setOnClickListener(view -> {
            super.onBackPressed();
        });

        imgBack.setOnClickListener(view -> {
            super.onBackPressed();
        });

        imgBackTwo.setOnClickListener(view -> {
            finish();
        });

        Bundle bundle = getIntent().getExtras();

        // Each key of the nested headers bundle is copied into the map as a string.
        if (bundle != null && bundle.containsKey("HEADERS")) {
            Bundle mBundle = bundle.getBundle("HEADERS");
            map = new HashMap<>();
            for (String key : mBundle.keySet()) {
                map.put(key, mBundle.getString(key));
            }
        }

        if (bundle != null && bundle.containsKey("isForChatBot")) {
            isForChatBot = true;
        }

        // The "buyMedicine" extra wins over both the deep link and the "url" extra.
        if (bundle != null && bundle.containsKey("buyMedicine"))
            url = bundle.getString("buyMedicine");
        else {
            url = getDataFromBundle();
        }

        // Any URL containing ".pdf" anywhere is handed to an external viewer through a chooser,
        // and the finally block closes this activity whether or not a viewer was found.
        if (!TextUtils.isEmpty(url) && url.contains(".pdf")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            Intent chooserIntent = Intent.createChooser(intent, "Open File");
            try {
                startActivity(chooserIntent);
            } catch (ActivityNotFoundException e) {
                // No installed app can display the PDF
                RavenUtils.showToast(BrowserWebViewActivity.this, "You may not have a proper app to display the PDF");
            } finally {
                finish();
            }
        }
        // Only non-empty URLs are rewritten, because checkForScheme calls startsWith on the value.
        if (!TextUtils.isEmpty(url)) {
            url = mayBeAddAutoLoginUrl(url);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Unlike the onCreate check, only links ending in ".pdf" are caught here. They
                // open with request code OPEN_PDF, so returning from the viewer triggers a back
                // step. Returning false for other links lets the WebView load them itself.
                if (url.endsWith(".pdf")) {
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    Intent intent = Intent.createChooser(viewIntent, "Choose Viewer");
                    startActivityForResult(intent, OPEN_PDF);
                    return true;
                } else if (url.startsWith("tel:")) {
                    call(url);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // main page marks the error state.
                if (request.isForMainFrame()) {
                    isError = true;
                }
            }
        });


        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Geolocation requests from the page arrive at
        // MyWebChromeClient.onGeolocationPermissionsShowPrompt.
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.setVerticalScrollBarEnabled(false);

        webView.setWebChromeClient(new MyWebChromeClient());

        // Caching is disabled, and the cache and all cookies are cleared before the first load.
        // CookieManager is a single app-wide instance, so this clears cookies for every WebView in
        // the process.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        // Only one interface is installed. Normal mode exposes JSBridge, wired to this WebView and
        // the presenter. Chat-bot mode exposes ChatBotBridge, whose only action is closing the
        // activity.
        if (!isForChatBot) {
            jsBridge = new JSBridge(BrowserWebViewActivity.this);
            jsBridge.setWebViewComponent(webView);
            jsBridge.setPresenter(presenter);
            webView.addJavascriptInterface(jsBridge, "JSBridge");
        } else {
            ChatBotBridge chatBotBridge = new ChatBotBridge();
            webView.addJavascriptInterface(chatBotBridge, "chat360bot");
        }
        // Nothing is loaded here; the first load happens when the connection LiveData reports
        // true.
        setNetworkListener();
    }

    /**
     * With CALL_PHONE granted it places the call at once. Otherwise it saves the URL and requests
     * the permission with code 101, and the call or dial is finished in
     * onRequestPermissionsResult.
     */
    private void call(String url) {
        if (ContextCompat.checkSelfPermission(BrowserWebViewActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse(url));
            startActivity(callIntent);
        } else {
            callUrl = url;
            ActivityCompat.requestPermissions(BrowserWebViewActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                    101);
        }
    }

    /**
     * Shows the progress bar and hides the separator on every progress update, then swaps them
     * back when progress reaches 100.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
            separator.setVisibility(View.GONE);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                separator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("WebView :", consoleMessage.message());
            // Returning true marks the console message as handled after it is logged.
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Below API 23, or when the permission is already held, the prompt is granted at once.
            // Otherwise the permission is requested, and the origin and callback are stored, only
            // when no rationale is due.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(BrowserWebViewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(BrowserWebViewActivity.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ActivityCompat.requestPermissions(BrowserWebViewActivity.this,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                OPEN_PDF);
                        mGeolocationOrigin = origin;
                        mGeolocationCallback = callback;
                    }
                } else {
                    // invoke(origin, true, false) grants access for this origin without retaining
                    // it, so the page is asked again on its next request.
                    callback.invoke(origin, true, false);
                }
            } else {
                callback.invoke(origin, true, false);
            }
        }
    }

    /**
     * The page calls postMessage; a "close" message, in any letter case, finishes the activity,
     * and null or any other text is ignored.
     */
    public class ChatBotBridge {
        @JavascriptInterface
        public void postMessage(String msg) {
            if (msg != null && msg.equalsIgnoreCase("close")) {
                BrowserWebViewActivity.this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is detached before destroy() so no further page events reach this activity.
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }

    /**
     * The observer is tied to this activity's lifecycle. Each true emission loads url from
     * scratch, with headers if the map exists, so regaining the connection reloads the page.
     */
    private void setNetworkListener() {
        Valderix.getConnectionLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                if (map != null) {
                // With headers, the load is posted to the WebView's queue; without headers it runs
                // immediately.
                webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl(url, map);
                        }
                    });
                } else {
                    webView.loadUrl(url);
                }
                isNetworkAvailable = true;
                // The banner is hidden only after an offline emission has happened, so the first
                // online emission does not call hideNoInternet.
                if (!checkingNetworkFirstTime) {
                    NetworkStateUtil.hideNoInternet(BrowserWebViewActivity.this, textViewNoInternet);
                }
            } else {
                checkingNetworkFirstTime = false;
                isNetworkAvailable = false;
                NetworkStateUtil.showNoInternet(BrowserWebViewActivity.this, textViewNoInternet);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the PDF chooser returns, a back step moves the WebView back in history or closes
        // the activity.
        if (requestCode == OPEN_PDF) {
            onBackPressed();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, for example an interrupted request, is ignored.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 101:
                    Intent intent;
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        intent = new Intent(Intent.ACTION_CALL);
                    } else {
                        // When the call permission is denied, ACTION_DIAL opens the dialer with
                        // the number filled in, which needs no permission.
                        intent = new Intent(Intent.ACTION_DIAL);
                    }
                    intent.setData(Uri.parse(callUrl));
                    startActivity(intent);
                    break;
                case OPEN_PDF:
                    // The stored geolocation prompt is answered with the user's choice and is not
                    // retained.
                    boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (mGeolocationCallback != null) {
                        mGeolocationCallback.invoke(mGeolocationOrigin, granted, false);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDataReceived(GetConsentDataResponse consentDataResponse){
        // The response is converted to text and, if non-empty, passed to the page's updateConsent
        // function as a quoted string argument. The call is posted because WebView methods must
        // run on the UI thread. The returned value is only logged.
        if (!TextUtils.isEmpty(Utils.convertResponse(consentDataResponse))) {
            jsonString = Utils.convertResponse(consentDataResponse);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    final String callbackString = "javascript:updateConsent(\"" + jsonString + "\")";
                    webView.evaluateJavascript(callbackString, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.d("webView", value);
                        }
                    });
                }
            });
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(BottomSheetFragment.OnPaymentCancel onPaymentCancel) {
        // Same pattern as onDataReceived, but it passes the cancelled-order response to the page's
        // paymentCallback.
        if (!TextUtils.isEmpty(Utils.convertResponse(onPaymentCancel.cancelOrderResponse))) {
            jsonString = Utils.convertResponse(onPaymentCancel.cancelOrderResponse);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    final String callbackString = "javascript:paymentCallback(\"" + jsonString + "\")";
                    webView.evaluateJavascript(callbackString, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.d("webView", value);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history unless there is none or a main-frame error occurred;
        // in those cases the activity handles back normally.
        if (webView.canGoBack() && !isError) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are received only while resumed, and the isRegistered guard avoids registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(DialogConsent.OnConsentAllow onConsentAllow) {
        // Reports consent as granted for the clientId saved by the last ShowConsentDialog event.
        presenter.getConsentData(true, clientId);
    }

    @SuppressWarnings("unused")
    public void onEvent(DialogConsent.OnConsentDeny onConsentDeny) {
        // Reports the refusal first, then closes the page.
        presenter.getConsentData(false, clientId);
        finish();
    }

    @SuppressWarnings("unused")
    public void onEvent(DialogConsent.OnDismiss onDismiss) {
        // Reports the dismissal to the presenter, then closes the page.
        presenter.onDismiss(false, clientId, true);
        finish();
    }

    public void onEvent(ShowConsentDialog showConsentDialog) {
        // The clientId is saved first so the later allow, deny or dismiss event can send it to the
        // presenter; then the bridge is asked to show the dialog.
        clientId = showConsentDialog.clientId;
        jsBridge.showConsentDialog();
    }

    public void onEvent(GetOrderCode getOrderCode) {
        // Passes the transaction code and order id from the event to the presenter.
        presenter.getOrderCode(getOrderCode.txnCode, getOrderCode.orderId);
    }

    @Override
    public boolean isActive() {
        // Reports the view as active until the activity starts finishing.
        return !isFinishing();
    }

    @Override
    public void openPaymentSelectMode(GetOrderCodeResponse getOrderCodeResponse) {
        // Packs the order fields and a from3MMerchant flag into the arguments for the payment-mode
        // bottom sheet graph.
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", getOrderCodeResponse.orderCode);
        bundle.putString("clientOrderId", getOrderCodeResponse.clientOrderId);
        bundle.putString("clientName", getOrderCodeResponse.clientName);
        bundle.putBoolean("from3MMerchant", true);

        Utils.showBottomSheetFragmentWithData(this, R.navigation.select_payment_mode_nav, bundle);
    }

    private String getDataFromBundle() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                if (data.contains("/url/")) {
                    return data.split("/url/")[1];
                } else if (data.contains("/quiz/")) {
                    if (data.startsWith("valderix:")) {
                        data = data.replace("valderix:", "http:");
                    }
                    return data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                if (bundle.containsKey("url")) {
                    return bundle.getString("url");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * After scheme normalisation, URLs that lack "taccess" and contain one of the four listed
     * fragments are wrapped. The wrapper is an https taccess/login address carrying at, upec,
     * targetUrl (the original URL, encoded by HttpUrl), met=true and s=mobile. Before wrapping,
     * the first "s=mobile" in the target becomes "lb_rh_r=1". Because the wrapper itself contains
     * "taccess", a URL that is already wrapped is returned unchanged.
     */
    private String mayBeAddAutoLoginUrl(String url) {
        url = checkForScheme(url);
        if (!url.contains("taccess")) {
            if (url.contains("medportal.example/lp/questions/ask") || url.contains("medportal.example/ask-question/basic") || url.contains("lab-tests/shield360") || url.contains("www.medportal.example")) {
                if (url.contains("s=mobile")) {
                    url = url.replaceFirst("s=mobile", "lb_rh_r=1");
                }
                HttpUrl.Builder httpBuider = new HttpUrl.Builder();
                httpBuider.scheme("https");
                httpBuider.host("www.medportal.example");
                httpBuider.addPathSegment("taccess");
                httpBuider.addPathSegment("login");
                httpBuider.addQueryParameter("at", ImRegister.getAppInstance().getAuthToken());
                httpBuider.addQueryParameter("upec", ImRegister.getAppInstance().getUpecCode());
                httpBuider.addQueryParameter("targetUrl", url);
                httpBuider.addQueryParameter("met", "true");
                httpBuider.addQueryParameter("s", "mobile");
                url = httpBuider.build().toString();
                return url;
            }
        }
        return url;
    }

    /**
     * Only a URL that starts with the custom scheme is changed; replaceFirst then swaps that
     * leading scheme name for "https" and leaves the colon and the rest as they are.
     */
    public static String checkForScheme(String url) {
        if (url.startsWith("valderix:")) {
            url = url.replaceFirst("valderix", "https");
        }
        return url;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * EventBus event whose clientId is saved by onEvent(ShowConsentDialog) before the bridge shows
     * the consent dialog.
     */
    public static class ShowConsentDialog {
        String clientId;

        public ShowConsentDialog(String clientId) {
            this.clientId = clientId;
        }
    }

    /**
     * EventBus event carrying the transaction code and order id that onEvent(GetOrderCode) passes
     * to the presenter.
     */
    public static class GetOrderCode {
        String txnCode;
        String orderId;

        public GetOrderCode(String txnCode, String orderId) {
            this.txnCode = txnCode;
            this.orderId = orderId;
        }
    }
}
