/*
 * Receives string messages from web page script and turns them into EventBus events for the
 * browser screen. Each message is a JSON object with a methodName and a data object, and the name
 * selects which event is built from the data fields. Parse errors are caught and printed, so a bad
 * message is dropped silently.
 */
package com.valderix.core.object.merchant;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valderix.core.presenters.BrowserWebViewPresenter;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.utils.Utils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {

    BrowserWebViewPresenter presenter;
    WebView webViewComponent;
    Context context;

    public void setPresenter(BrowserWebViewPresenter presenter) {
        this.presenter = presenter;
    }

    public void setWebViewComponent(WebView webViewComponent) {
        this.webViewComponent = webViewComponent;
    }

    public JSBridge(Context context) {
        this.context = context;
    }

    public void showConsentDialog() {
        Utils.showConsentDialog(context);
    }

    /**
     * WebView calls this on its bridge thread rather than the UI thread, and it hands each request
     * on as an event. For example,
     * {"methodName":"makeOrderPayment","data":{"txnId":"T1","orderId":"O1"}} posts
     * GetOrderCode("T1","O1").
     */
    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String func = jsonObject.getString("methodName");
            // data is read before the switch, so even dismiss needs a data object, or the whole
            // message is dropped.
            JSONObject jsonObjectInside = jsonObject.getJSONObject("data");
            // A methodName that matches no case is ignored.
            switch (func) {

                case "showConsentDialog":
                    String clientId = jsonObjectInside.getString("clientId");
                    EventBus.getDefault().post(new BrowserWebViewActivity.ShowConsentDialog(clientId));
                    break;

                case "dismiss":

                    EventBus.getDefault().post(new DialogConsent.OnDismiss());

                    break;

                case "makeOrderPayment":
                    String txnId = jsonObjectInside.getString("txnId");
                    String orderId = jsonObjectInside.getString("orderId");
                    EventBus.getDefault().post(new BrowserWebViewActivity.GetOrderCode(txnId, orderId));
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
