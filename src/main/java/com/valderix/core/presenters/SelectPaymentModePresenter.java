/*
 * Runs the payment-mode selection screen. start reads the launch Bundle and fills one shared list
 * of headings and payment rows in one of three ways: from an order summary passed in the Bundle,
 * from a server order-summary fetch after a merchant return, or from a server mode fetch for an
 * amount. Later user actions reuse the state start leaves behind (bundle, packageCode,
 * packageType, orderSummary, orderCode). getAddAmountWalletResponse opens MerchantActivity with
 * gateway parameters, makeFinalPayment completes the order and opens OrderSuccessActivity, and
 * applyPromoWallet asks for new totals for the view. Each network call shows a progress dialog or
 * shimmer while the view is active and hides it again in its callbacks.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.AddWalletAmountResponse;
import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.apiResponse.FinalPaymentResponse;
import com.valderix.core.apiResponse.OrderSummaryResponse;
import com.valderix.core.apiResponse.PaymentModesResponse;
import com.valderix.core.contract.SelectPaymentModeContract;
import com.valderix.core.data.response.payment.BaseSelectPaymentModeModel;
import com.valderix.core.data.response.payment.HeadingModel;
import com.valderix.core.data.response.payment.PaymentModeModel;
import com.valderix.core.data.response.payment.WalletPaymentModeModel;
import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.GetAddWalletAmount;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.GetOrderSummaryData;
import com.valderix.core.domain.GetPaymentModes;
import com.valderix.core.domain.GetPromoWallet;
import com.valderix.core.ui.activity.MerchantActivity;
import com.valderix.core.ui.activity.OrderSuccessActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter whose view field comes from BasePresenterImpl. Most view updates inside network
 * callbacks check view.isActive() first, because a reply can arrive after the screen is gone.
 */
public class SelectPaymentModePresenter extends BasePresenterImpl<SelectPaymentModeContract.View> {

    @Inject
    GetPaymentModes getPaymentModes;

    @Inject
    GetAddWalletAmount getAddWalletAmount;

    @Inject
    GetOrderSummaryData getOrderSummaryData;

    @Inject
    FinalPayment makeFinalPayment;

    /**
     * Set only by the merchant-return summary fetch. When it is non-null,
     * getAddAmountWalletResponse and makeFinalPayment take package code and type from it instead
     * of from the packageCode and packageType fields.
     */
    public OrderSummaryResponse orderSummary = null;
    /**
     * Adapter rows: headings, wallet rows and mode rows in display order. The view gets this same
     * list object through addItems, so start clears it before it is rebuilt.
     */
    private ArrayList<BaseSelectPaymentModeModel> paymentModes = new ArrayList<>();

    SelectPaymentModePresenter(Context context) {
        super(context);
    }

    /**
     * Set on the merchant-return and order-summary paths and passed on to OrderSuccessActivity. It
     * stays null when the modes come from the server fetch.
     */
    public String orderCode;
    /**
     * True while a promo/wallet totals request is outstanding. applyPromoWallet ignores calls
     * while it is set, and both callbacks reset it.
     */
    private boolean isApiLoading;

    @Inject
    GetPromoWallet getPromoWallet;

    @Inject
    GetOnlineConsultPromoWallet getOnlineConsultPromoWallet;

    /**
     * Filled from the Bundle on the order-summary path. Used by applyPromoWallet, by the fallback
     * branch of makeFinalPayment and by the second branch of getAddAmountWalletResponse.
     */
    public String packageCode;
    public String packageType;

    /**
     * Launch extras kept by start and read again later by getAddAmountWalletResponse,
     * makeFinalPayment and applyPromoWallet.
     */
    Bundle bundle;

    /**
     * Chooses the source of the list. The from3MMerchant key wins if it is present at all,
     * whatever its value. Otherwise fromOrderSummary, which reads false when absent, picks the
     * Bundle path, and anything else triggers the server fetch for "amount".
     */
    public void start(Bundle bundle) {
        this.bundle = bundle;
        paymentModes.clear();
        if (bundle.containsKey("from3MMerchant")) {
            getOrderSummaryData(bundle.getString("orderCode"));
        } else if (bundle.getBoolean("fromOrderSummary")) {
            bundle.getParcelableArrayList("paymentModes");
            setPaymentModes(bundle);
        } else {
            getPaymentModes(bundle);
        }
    }

    /**
     * Builds the list with no network call, from the OrderSummaryResponse parcelled under
     * "orderSummaryResponse", which must be present or the mode lookup throws. When the summary
     * has no modes, the list stays empty and the view is neither given items nor has its dialog
     * hidden.
     */
    private void setPaymentModes(Bundle bundle) {

        OrderSummaryResponse orderSummaryResponse = bundle.getParcelable("orderSummaryResponse");
        ArrayList<PaymentModesResponse.OrderPaymentModesAvailableSRO> paymentModes = (ArrayList<PaymentModesResponse.OrderPaymentModesAvailableSRO>) orderSummaryResponse.paymentModes;
        String amount = bundle.getString("amount");
        packageCode=bundle.getString("packageCode");

        packageType=bundle.getString("packageType");

        orderCode=bundle.getString("orderCode");
        if (!CollectionUtils.isEmpty(paymentModes)) {

            ArrayList<BaseSelectPaymentModeModel> recommendedModels = new ArrayList<>();
            ArrayList<PaymentModeModel> otherModels = new ArrayList<>();


            // The wallet row takes every amount from string extras as given. Absent extras stay
            // null, apart from the two summed for setAmount below.
            WalletPaymentModeModel walletModel = new WalletPaymentModeModel();
            walletModel.payableAmount = amount;
            walletModel.isValderixCashSelected = bundle.getBoolean("isValderixCashSelected");
            walletModel.usedValderixCash = bundle.getString("usedValderixCash");
            walletModel.availableValderixCash = (bundle.getString("availableValderixCash"));
            walletModel.valderixCashEarned = (bundle.getString("valderixCashEarned"));
            walletModel.availableBalance = (bundle.getString("availableBalance"));
            walletModel.usedWalletBalance = (bundle.getString("usedWalletBalance"));
            walletModel.maxUsableValderixCash = (bundle.getString("usableValderixCash"));
            walletModel.isFromOrderSummary = true;

            if (bundle.containsKey("isFromOnlineConsult"))
                walletModel.isFromOnlineConsult = true;

            // With no paymentType the wallet row starts selected. Otherwise it is selected only
            // when the type contains "Wallet Balance", so "Wallet Balance + UPI" also selects it.
            if (bundle.containsKey("paymentType")) {
                if (bundle.getString("paymentType").contains("Wallet Balance")) {
                    walletModel.isSelected = true;
                } else {
                    walletModel.isSelected = false;
                }
            } else {
                walletModel.isSelected = true;
            }

            // The shown amount is used ValderixCash plus used wallet balance, so "50" and "120"
            // show "170". Both extras must be integer strings; a null or "12.5" throws
            // NumberFormatException.
            view.setAmount(String.valueOf((Integer.parseInt(walletModel.usedValderixCash)) + Integer.parseInt(walletModel.usedWalletBalance)));
            // The wallet row is built and the amount shown either way, but it joins the list only
            // when removeWallet is false and the user is not international.
            if(!bundle.getBoolean("removeWallet") && !AppPreferences.isInternationalUser(baseContext)) {
                recommendedModels.add(walletModel);
            }

            // Each server mode becomes one row carrying the same amount, earned-cash text and
            // removeWallet flag. The rcm flag alone decides its group.
            for (PaymentModesResponse.OrderPaymentModesAvailableSRO paymentMode : paymentModes) {

                PaymentModeModel model = new PaymentModeModel();
                model.paymentMode = paymentMode;
                model.amount = amount;
                // A static note is attached only to the COD mode, and only when memberShipType is
                // present and equals shieldMembershipProduct ignoring case. A null code skips the
                // check instead of throwing.
                if(paymentMode.code != null
                        && paymentMode.code.equalsIgnoreCase("COD")
                        && bundle.containsKey("memberShipType")
                        && bundle.getString("memberShipType").equalsIgnoreCase("shieldMembershipProduct")){

                    model.staticMessageString = "Partial membership will be activated, Activate full membership by paying online";
                }
                // Unlike the wallet test, this is a whole-name match ignoring case: paymentType
                // "upi" selects a mode named "UPI" but not "UPI Intent". Without paymentType,
                // isSelected keeps its default.
                if (bundle.containsKey("paymentType")) {
                    if (bundle.getString("paymentType").equalsIgnoreCase(paymentMode.name)) {
                        model.isSelected = true;
                    } else {
                        model.isSelected = false;
                    }
                }

                if (bundle.containsKey("valderixCashEarned")) {
                    model.lcTobeEarned = bundle.getString("valderixCashEarned");
                } else {
                    model.lcTobeEarned = "";
                }
                model.isFromOrderSummary = true;

                if(bundle.getBoolean("removeWallet")){
                    model.isRemoveWallet = true;
                } else{
                    model.isRemoveWallet = false;
                }

                if (paymentMode.rcm) {
                    recommendedModels.add(model);
                } else {
                    otherModels.add(model);
                }
            }

            // The recommended group can hold the wallet row. So wallet plus one rcm mode gives two
            // items and the plural heading, while the wallet alone gives "Recommended Payment
            // Option".
            if (recommendedModels.size() > 0) {
                HeadingModel heading = new HeadingModel();
                if (recommendedModels.size() > 1) {
                    heading.heading = "Recommended Payment Options";
                } else {
                    heading.heading = "Recommended Payment Option";
                }
                this.paymentModes.add(heading);

                for (int i = 0; i < recommendedModels.size(); i++) {
                    BaseSelectPaymentModeModel item = recommendedModels.get(i);
                    // Only the last row of each group hides its divider. The instanceof checks are
                    // needed because this group mixes wallet and mode rows.
                    if (i == recommendedModels.size() - 1) {
                        if (item instanceof WalletPaymentModeModel) {
                            ((WalletPaymentModeModel) item).isDividerVisible = false;
                        } else if (item instanceof PaymentModeModel) {
                            ((PaymentModeModel) item).isDividerVisible = false;
                        }
                    }
                    this.paymentModes.add(item);
                }
            }

            // The "Other Payment Options" heading is added even when no non-recommended modes
            // exist, so it can appear with nothing under it.
            HeadingModel otherHeading = new HeadingModel();
            otherHeading.heading = "Other Payment Options";
            this.paymentModes.add(otherHeading);

            for (int i = 0; i < otherModels.size(); i++) {
                PaymentModeModel item = otherModels.get(i);
                if (i == otherModels.size() - 1) {
                    item.isDividerVisible = false;
                }
                this.paymentModes.add(item);
            }

            // The dialog is hidden here even though this path never showed one.
            view.addItems(this.paymentModes);
            view.hideProgressDialog();
        }
    }

    /**
     * Merchant return path: loads the summary for this order and lists only a wallet item, with
     * the total selling price as the amount. On failure the progress dialog and shimmer are hidden.
     */
    private void getOrderSummaryData(String orderCode) {
        // The order code is stored before the request so that makeFinalPayment can pass it on
        // after a merchant return.
        Map<String, String> params = new HashMap<>();
        params.put("orderCode", orderCode);
        this.orderCode = orderCode;
        if (view.isActive())
            view.showShimmer(true);
        getOrderSummaryData.getOrderSummaryData(params, new GetOrderSummaryData.GetOrderSummaryCallBack() {
            @Override
            public void onDataLoaded(OrderSummaryResponse orderSummary) {
                // The stored summary is replaced even by a null reply. That clears orderSummary,
                // and later calls then fall back to the packageCode and packageType fields.
                SelectPaymentModePresenter.this.orderSummary = orderSummary;
                if (orderSummary != null) {
                    WalletPaymentModeModel walletModel = new WalletPaymentModeModel();
                    // valderixCashEarned must be non-null in the reply, or reading .value throws
                    // inside the callback.
                    walletModel.valderixCashEarned = String.valueOf(orderSummary.valderixCashEarned.value);
                    walletModel.availableBalance = String.valueOf(orderSummary.totalCashWalletBalance);
                    walletModel.payableAmount = String.valueOf(orderSummary.amountPayable);
                    walletModel.usedWalletBalance = String.valueOf(orderSummary.cashWalletBalanceUsed);
                    walletModel.totalSellingPrice = String.valueOf(orderSummary.totalSellingPrice);
                    paymentModes.add(walletModel);
                    if (view.isActive()) {
                        view.addItems(paymentModes);
                        view.setAmount(walletModel.totalSellingPrice);
                    }
                }
                // The shimmer is hidden whether or not a summary came back, so an empty reply
                // leaves an empty list with no loading state.
                if (view.isActive())
                    view.showShimmer(false);
            }

            @Override
            public void onDataNotAvailable() {
                view.hideProgressDialog();
                if (view.isActive())
                    view.showShimmer(false);
            }
        });
    }

    /**
     * Fetches the modes for "amount", sent as addAmount. If "paymentType" contains "ValderixCash",
     * every mode is flagged to apply ValderixCash.
     */
    public void getPaymentModes(final Bundle bundle) {
        // The request sends only the amount. The reply's mode list and its single lcTobeEarned
        // value fill every row, and no wallet row is built on this path.
        final HashMap<String, String> params = new HashMap<>();
        final String amount = bundle.getString("amount");
        params.put("addAmount", amount);

        if (view.isActive())
            view.showShimmer(true);

        getPaymentModes.getPaymentModesResponse(params, new GetPaymentModes.GetPaymentModesCallback() {
            @Override
            public void onDataLoaded(PaymentModesResponse paymentResponse) {

                // Clearing again inside the callback makes a repeated call replace the list rather
                // than append a second copy after start's clear.
                paymentModes.clear();
                if (paymentResponse != null) {
                    if (!CollectionUtils.isEmpty(paymentResponse.paymentModes)) {
                        ArrayList<BaseSelectPaymentModeModel> recommendedModels = new ArrayList<>();
                        ArrayList<PaymentModeModel> otherModels = new ArrayList<>();

                        for (PaymentModesResponse.OrderPaymentModesAvailableSRO paymentMode : paymentResponse.paymentModes) {

                            PaymentModeModel model = new PaymentModeModel();
                            model.paymentMode = paymentMode;
                            model.amount = amount;
                            model.lcTobeEarned = paymentResponse.lcTobeEarned;
                            // The bundle may be null here because this method is public and takes
                            // its own Bundle.
                            if (bundle != null && bundle.containsKey("paymentType"))
                                if (bundle.getString("paymentType").contains("ValderixCash"))
                                    model.isValderixCashApply = Boolean.TRUE;
                            if (paymentMode.rcm) {
                                recommendedModels.add(model);
                            } else {
                                otherModels.add(model);
                            }
                        }

                        if (recommendedModels.size() > 0) {
                            HeadingModel heading = new HeadingModel();
                            if (recommendedModels.size() > 1) {
                                heading.heading = "Recommended Payment Options";
                            } else {
                                heading.heading = "Recommended Payment Option";
                            }
                            paymentModes.add(heading);

                            for (int i = 0; i < recommendedModels.size(); i++) {
                                // The cast holds because only PaymentModeModel rows go into
                                // recommendedModels on this path.
                                PaymentModeModel item = (PaymentModeModel) recommendedModels.get(i);
                                if (i == recommendedModels.size() - 1) {
                                    item.isDividerVisible=false;
                                }
                                paymentModes.add(item);
                            }
                        }

                        HeadingModel otherHeading = new HeadingModel();
                        otherHeading.heading = "Other Payment Options";
                        paymentModes.add(otherHeading);

                        for (int i = 0; i < otherModels.size(); i++) {
                            PaymentModeModel item = otherModels.get(i);
                            if (i == otherModels.size() - 1) {
                                item.isDividerVisible = false;
                            }
                            paymentModes.add(item);
                        }

                        if (view.isActive()) {
                            view.addItems(paymentModes);
                        }
                    }
                }
                // The shimmer is hidden even when the reply is null or has no modes, leaving the
                // list empty.
                if (view.isActive())
                    view.showShimmer(false);
            }

            @Override
            public void onDataNotAvailable() {
                view.hideProgressDialog();
                if (view.isActive())
                    view.showShimmer(false);

            }
        });
    }

    /**
     * Requests gateway parameters for paying addAmount online. pm is always ONLINE and source is
     * always cart, and epm is sent only when paymentType is non-null. The nextPaymentRequest
     * fields come from the first source that applies, in this order: the stored summary, the
     * packageCode field when paymentType is also set, Bundle package extras, then the
     * online-consult extras. If none applies, only the base parameters are sent.
     */
    public void getAddAmountWalletResponse(String addAmount, final String paymentType, Boolean applyValderixCash) {
        HashMap<String, String> params = new HashMap<>();
        params.put("addAmount", addAmount);
        if (paymentType != null) {
            params.put("epm", paymentType);
        }
        params.put("pm","ONLINE");
        params.put("source", "cart");
        // After a merchant return orderSummary is set, so its package wins even if the fields or
        // the Bundle also hold one.
        if (orderSummary != null) {
            params.put("nextPaymentRequest.packageCode", orderSummary.packageCode);
            params.put("nextPaymentRequest.packageType", orderSummary.packageType);
            params.put("nextPaymentRequest.pgName", "razorpayWallet");
            params.put("nextPaymentRequest.applyValderixCash",String.valueOf(applyValderixCash));
            params.put("nextPaymentRequest.applyCashWallet", "true");
        }  else if(packageCode!=null && (paymentType!=null)){

            params.put("nextPaymentRequest.packageCode", packageCode);
            params.put("nextPaymentRequest.packageType", packageType);
            params.put("nextPaymentRequest.pgName", "razorpayWallet");
            params.put("nextPaymentRequest.applyValderixCash",String.valueOf(applyValderixCash));
            params.put("nextPaymentRequest.applyCashWallet", "true");
        }
        else if (bundle != null && bundle.containsKey("packageCode") && bundle.containsKey("packageType")) {
            params.put("nextPaymentRequest.packageCode", bundle.getString("packageCode"));
            params.put("nextPaymentRequest.packageType", bundle.getString("packageType"));
            params.put("nextPaymentRequest.pgName", "razorpayWallet");
            params.put("nextPaymentRequest.applyValderixCash",String.valueOf(applyValderixCash));
            params.put("nextPaymentRequest.applyCashWallet", "true");
            if(bundle.containsKey("promoCode")){
                params.put("nextPaymentRequest.promoCode", bundle.getString("promoCode"));
            }
        }
        else if (bundle != null  && bundle.containsKey("isFromOnlineConsult")) {
            params.put("nextPaymentRequest.packageCode", bundle.getString("packageCode"));
            params.put("nextPaymentRequest.packageType", "HealthPackage");
            params.put("nextPaymentRequest.pgName", "razorpayWallet");
            params.put("nextPaymentRequest.applyValderixCash", "false");
            params.put("nextPaymentRequest.applyCashWallet", "true");
            if (bundle.containsKey("promoCode")) {
                params.put("nextPaymentRequest.promoCode", bundle.getString("promoCode"));
            }
            if (bundle.containsKey("rfapp")) {
                params.put("nextPaymentRequest.rfAppointmentCode", bundle.getString("rfapp"));
            }
        }
        if (view.isActive())
            view.showProgressDialog();
        getAddWalletAmount.getAddWalletAmountResponse(params, new GetAddWalletAmount.GetAddWalletAmountCallback() {
            @Override
            public void onDataLoaded(final AddWalletAmountResponse addAmountResponse) {
                if (addAmountResponse != null) {
                    if (addAmountResponse .data != null) {
                        AddWalletAmountResponse.Data item = addAmountResponse.data;
                        // The merchant screen opens only when pgParams, prefill and params are all
                        // present. Otherwise the call just ends with the dialog hidden and no
                        // message.
                        if (item.pgParams != null && item.pgParams.prefill != null && item.pgParams.params != null) {
                            Intent intent = new Intent(baseContext, MerchantActivity.class);
                            if (orderSummary != null) {
                                if(orderSummary.doctorDetail!=null) {
                                    intent.putExtra("doctor_slug", orderSummary.doctorDetail.getUsername());
                                }
                            }
                            // The whole reply data travels as the jsonObject extra, along with
                            // paymentType and any speciality and rfapp extras from the launch
                            // Bundle.
                            intent.putExtra("jsonObject", addAmountResponse.data);
                            intent.putExtra("paymentType", paymentType);
                            if(bundle!=null) {
                                intent.putExtra("speciality", bundle.getString("speciality"));
                            }
                            if(bundle!=null && bundle.containsKey("rfapp")) {
                                intent.putExtra("rfapp", bundle.getString("rfapp"));
                            }
                            if (view.isActive()) {
                                // Passes false to moveToNextScreen, while the success path in
                                // makeFinalPayment passes true.
                                view.moveToNextScreen(intent, false);
                            }
                        }
                    }
                }
                if (view.isActive())
                    view.hideProgressDialog();
            }

            @Override
            public void onDataNotAvailable() {
                view.hideProgressDialog();

            }
        });
    }

    /**
     * Completes the order through the razorpayWallet gateway. startedByPUID is sent only on the
     * summary path. The failure callback hides the progress dialog.
     */
    public void makeFinalPayment() {

        Map<String, String> params = new HashMap<>();
        // startedByPUID is added only from the summary. Without a summary, packageCode and
        // packageType come from the fields, which stay null on the server-fetch path.
        if (orderSummary != null) {
            params.put("packageCode", orderSummary.packageCode);
            params.put("packageType", orderSummary.packageType);
            params.put("startedByPUID", orderSummary.startedByPUID);
            params.put("pgName", "razorpayWallet");
        } else {
            params.put("packageCode", packageCode);
            params.put("packageType", packageType);
            params.put("pgName", "razorpayWallet");
        }
        if (view.isActive()) {
            view.showProgressDialog();
        }
        makeFinalPayment.makeFinalPayment(params, new FinalPayment.FinalPaymentCallBack() {
            @Override
            public void onDataLoaded(FinalPaymentResponse paymentResponse) {

                // The toast is shown even if the view is no longer active, but navigation to
                // OrderSuccessActivity happens only while it is.
                Utils.showToast(baseContext, "Order Proceed Successfully");
                if (view.isActive()) {
                    view.hideProgressDialog();
                    Intent regIntent = new Intent(baseContext, OrderSuccessActivity.class);
                    // orderCode is null here unless the merchant-return or order-summary path set
                    // it.
                    regIntent.putExtra("orderCode", orderCode);
                    if (orderSummary!=null && orderSummary.doctorDetail != null)
                        regIntent.putExtra("doctor_slug", orderSummary.doctorDetail.getUsername());
                    if(bundle!=null)
                        regIntent.putExtra("speciality", bundle.getString("speciality"));
                    view.moveToNextScreen(regIntent, true);
                }
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive())
                    view.hideProgressDialog();
            }
        });
    }

    /**
     * Requests new totals after wallet cash, ValderixCash or a promo changes. position is passed
     * back to updatedPromoData unchanged. Calls made while a request is pending are dropped. start
     * must have run, because bundle is read without a null check.
     */
    public void applyPromoWallet(boolean applyWalletCash, boolean applyValderixCash, String pm, final int position, String promoCode) {
        Log.d("RequestX", "applyWalletCash for pay/raven/consult and appl = " + applyValderixCash);
        if (!isApiLoading) {
            // Online-consult launches are handed over whole, and that method sets isApiLoading
            // itself.
            if(bundle.containsKey("isFromOnlineConsult"))
            {
                applyPromoWalletForConsult(applyWalletCash,applyValderixCash,pm,position,promoCode);
            }
            else {

                // The flag is set before the request starts, so a second tap during the request is
                // ignored until a callback clears it.
                isApiLoading = true;
                Map<String, String> params = new HashMap<>();
                params.put("packageCode", packageCode);
                params.put("packageType", packageType);
                params.put("applyWalletCash", String.valueOf(applyWalletCash));
                params.put("applyValderixCash", String.valueOf(applyValderixCash));
                params.put("pm", pm);
                // The promo code is dropped whenever ValderixCash is applied, so the two are never
                // sent together.
                if (promoCode != null && !applyValderixCash) {
                    params.put("promoCode", promoCode);
                }
                if (view.isActive()) {
                    view.showProgressDialog();

                }
                getPromoWallet.getPromoWalletResponse(params, new GetPromoWallet.GetPromoWalletCallBack() {
                    @Override
                    public void onDataLoaded(ApplyPromoWalletResponse data) {
                        isApiLoading = false;
                        if (view.isActive()) {
                            view.updatedPromoData(data, position);
                            view.hideProgressDialog();
                        }
                    }

                    @Override
                    public void onDataNotAvailable() {
                        isApiLoading = false;
                        if (view.isActive())
                            view.hideProgressDialog();
                    }
                });
            }
        }
    }


    /**
     * Same totals request as applyPromoWallet but with packageType fixed to HealthPackage and a
     * separate use-case. Being public, it does not check isApiLoading, so a direct call runs even
     * while a request is pending.
     */
    public void applyPromoWalletForConsult(boolean applyWalletCash, boolean applyValderixCash, String pm, final int position, String promoCode) {
        Log.d("RequestX", "applyPromo for pay/consult/apply/promoWallet");

        Map<String, String> params = new HashMap<>();
        params.put("packageCode", packageCode);
        params.put("packageType", "HealthPackage");
        params.put("applyWalletCash", String.valueOf(applyWalletCash));
        params.put("applyValderixCash", String.valueOf(applyValderixCash));
        params.put("pm", pm);
        // As in applyPromoWallet, a promo code is sent only when ValderixCash is not applied.
        if (promoCode != null && !applyValderixCash) {
            params.put("promoCode", promoCode);
        }
        if (view.isActive()) {
            view.showProgressDialog();

        }
        // Set after the request is built, and cleared by whichever callback fires.
        isApiLoading = true;

        getOnlineConsultPromoWallet.getPromoWalletResponse(params, new GetOnlineConsultPromoWallet.GetPromoWalletCallBack() {
            @Override
            public void onDataLoaded(ApplyPromoWalletResponse data) {
                isApiLoading = false;
                if (view.isActive()) {
                    view.updatedPromoData(data, position);
                    view.hideProgressDialog();
                }
            }

            @Override
            public void onDataNotAvailable() {
                isApiLoading = false;
                if (view.isActive())
                    view.hideProgressDialog();
            }
        });

    }
}
