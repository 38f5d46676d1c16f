/*
 * Loads order-medicine info when the screen starts and pushes it to the view. `start` stores the
 * extras bundle first, because the load callback reads its "isLabTest" flag to choose between
 * lab-test and medicine merchant configs. The progress dialog is shown before the request and
 * hidden in both callbacks. `openDeepLink` is a separate path that opens a link in the in-app
 * browser activity.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.OrderMedicineInfoResponse;
import com.valderix.core.contract.OrderMedicinesContract;
import com.valderix.core.domain.GetOrderMedicineInfo;
import com.valderix.core.ui.activity.BrowserWebViewActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class OrderMedicinesPresenter extends BasePresenterImpl<OrderMedicinesContract.View> {

    @Inject
    GetOrderMedicineInfo getOrderMedicineInfo;

    /**
     * Extras from `start`, read later in the load callback. If this is null, or "isLabTest" is
     * absent, `getBoolean` yields false and the medicine configs are used.
     */
    Bundle bundle;

    public OrderMedicinesPresenter(Context context) {
        super(context);
    }

    /**
     * The extras must be stored before the request is issued, since the callback reads them.
     */
    public void start(Bundle extras) {


        bundle = extras;

        getOrderMedicineInfo();
    }


    /**
     * Passes the link as the "buyMedicine" extra, together with a headers bundle under "HEADERS"
     * that carries an "agent" entry. Navigation happens only while the view is active.
     */
    public void openDeepLink(String deepLinkLink) {
        Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);

        Bundle headers = new Bundle();
        headers.putString("agent", "Valderix");
        intent.putExtra("buyMedicine", Uri.parse(deepLinkLink).toString());

        intent.putExtra("HEADERS", headers);
        if (view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Sends an empty parameter map. A null response only hides the dialog and sets nothing on the
     * view.
     */
    void getOrderMedicineInfo() {
        Map<String, String> params = new HashMap<>();
        if (view.isActive()) {
            view.showProgressDialog();
        }
        getOrderMedicineInfo.getOrderMedicineInfo(params, new GetOrderMedicineInfo.GetOrderMedicineInfoCallBack() {
            @Override
            public void onDataLoaded(OrderMedicineInfoResponse response) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
                if (response != null) {
                    if (response.info != null) {
                        view.setLearnMoreData(response.info);
                    }
                    // For example, extras with isLabTest=true pass `labTestConfigs` on, and any
                    // other extras pass `medicineConfigs`. An empty or null list returns early, so
                    // learn-more data may be set while the merchant config stays unset.
                    if (bundle != null && bundle.getBoolean("isLabTest")) {
                        if (CollectionUtils.isEmpty(response.labTestConfigs))
                            return;
                        view.setMerchantConfigData(response.labTestConfigs);
                    } else {
                        if (CollectionUtils.isEmpty(response.medicineConfigs))
                            return;
                        view.setMerchantConfigData(response.medicineConfigs);
                    }
                }

            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }
}
