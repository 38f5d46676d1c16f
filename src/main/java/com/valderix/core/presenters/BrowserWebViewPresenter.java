/*
 * Drives two server calls for a web-view screen: fetching an order code for a transaction and
 * posting the user's consent choice. Each public method packs its arguments into a string map and
 * hands it to an injected use case along with an anonymous callback. The callback then reports to
 * the view. getOrderCode and getConsentData wrap the request in a non-cancelable spinner, while
 * onDismiss sends the consent request with no dialog. The use case fields are set by the members
 * injector after construction, so none of these methods may run before injection.
 */
package com.valderix.core.presenters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.valderix.core.apiResponse.GetConsentDataResponse;
import com.valderix.core.apiResponse.GetOrderCodeResponse;
import com.valderix.core.contract.BrowserWebView;
import com.valderix.core.domain.GetConsentData;
import com.valderix.core.domain.GetOrderCode;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.HashMap;

public class BrowserWebViewPresenter extends BasePresenterImpl<BrowserWebView.View> {

    GetOrderCode getOrderCode;

    GetConsentData getConsentData;
    GetConsentDataResponse getConsentDataResponse = null;

    BrowserWebViewPresenter(Context context) {

        super(context);
    }


    /**
     * Needs an attached view whose context is an Activity, because the success callback casts it
     * to check isFinishing.
     */
    public void getOrderCode(String txnId, String clientOrderId) {

        //Get Order Code API call here
        final ProgressDialog progressDialog = new RequestProgressDialog(view.getContext(), "Please wait...", ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        // The spinner is shown only while the view is active, so the callbacks may later dismiss a
        // dialog that never appeared.
        if (!progressDialog.isShowing() && view.isActive()) {
            progressDialog.show();
        }

        HashMap<String, String> getOrderCodeMap = new HashMap<>();
        getOrderCodeMap.put("txnId", txnId);
        getOrderCodeMap.put("clientOrderId", clientOrderId);

        getOrderCode.getOrderCode(getOrderCodeMap, new GetOrderCode.GetOrderCodeCallBack() {
            @Override
            public void onDataLoaded(GetOrderCodeResponse response) {

                // The dialog is dismissed only while the screen is not finishing.
                if (!((Activity) view.getContext()).isFinishing())
                    Utils.dismissDialog(progressDialog);

                // A null response leaves the screen as it is once the dialog is handled; otherwise
                // the view opens payment mode selection with the response.
                if (response != null) {
                    view.openPaymentSelectMode(response);
                }

            }

            @Override
            public void onDataNotAvailable() {

                progressDialog.dismiss();
            }
        });


    }

    /**
     * The client order id is sent under the key clientId here, not clientOrderId as in
     * getOrderCode.
     */
    public void getConsentData(boolean consent, String clientOrderId) {

        //Get Consent Data API call here
        final ProgressDialog progressDialog = new RequestProgressDialog(view.getContext(), "Please wait...", ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing() && view.isActive()) {
            progressDialog.show();
        }

        HashMap<String, String> getConsentDataMap = new HashMap<>();
        getConsentDataMap.put("consent", String.valueOf(consent));
        getConsentDataMap.put("clientId", clientOrderId);



        getConsentData.getConsentData(getConsentDataMap, new GetConsentData.GetConsentDataCallBack() {
            @Override
            public void onConsentDataLoaded(GetConsentDataResponse response) {

                // The dialog is dismissed before the activity check, so it closes even when the
                // view has gone inactive.
                progressDialog.dismiss();
                if (response != null && view.isActive()) {
                    view.onDataReceived(response);


                }

            }

            @Override
            public void onDataNotAvailable() {


                progressDialog.dismiss();
            }
        });

    }

    /**
     * Sends the same consent map as getConsentData but shows no dialog, and adds a dismiss entry
     * only when dismiss is true; for example (false, "A1", true) sends consent=false, clientId=A1,
     * dismiss=true.
     */
    public void onDismiss(boolean consent, String clientOrderId, boolean dismiss){



        HashMap<String, String> getConsentDataMap = new HashMap<>();
        getConsentDataMap.put("consent", String.valueOf(consent));
        getConsentDataMap.put("clientId", clientOrderId);
        if (dismiss) {
            getConsentDataMap.put("dismiss", String.valueOf(dismiss));
        }

        getConsentData.getConsentData(getConsentDataMap, new GetConsentData.GetConsentDataCallBack() {
            @Override
            public void onConsentDataLoaded(GetConsentDataResponse response) {


            }

            @Override
            public void onDataNotAvailable() {



            }
        });

    }

}
