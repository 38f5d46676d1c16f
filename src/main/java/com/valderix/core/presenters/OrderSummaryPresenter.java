/*
 * Runs an order summary checkout screen and has two flows: a product order loaded by order code,
 * and an online consult loaded by a patient health package code. A summary arrives from the
 * network, or from a response handed back by the payment-modes screen. It is turned into an
 * ordered list of row models for the view, and that summary later feeds the promo and final
 * payment requests. Two pieces of state are shared by every method: the loaded
 * OrderSummaryResponse and the Bundle given to start. Because promo and payment methods read both,
 * start must run first. The flow is chosen by whether the "isFromOnlineConsult" key is present,
 * not by its value.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.apiResponse.FinalPaymentResponse;
import com.valderix.core.apiResponse.OrderSummaryResponse;
import com.valderix.core.contract.OrderSummaryContract;
import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryValderixPromiseModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryOffersModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryOnlineConsultDoctorProfileModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryProductModel;
import com.valderix.core.data.response.orderSummary.OrderSummarySubTotalModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryTotalPriceModel;
import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.GetOnlineConsultOrderSummary;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.GetOrderSummaryData;
import com.valderix.core.domain.GetPromoWallet;
import com.valderix.core.ui.activity.MerchantActivity;
import com.valderix.core.ui.activity.OrderSuccessActivity;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderSummaryPresenter extends BasePresenterImpl<OrderSummaryContract.View> {

    /**
     * Use cases are not set by the constructor, so they must be assigned from outside before start
     * or any request method runs; each is called without a null check.
     */
    GetOrderSummaryData getOrderSummaryData;

    GetOnlineConsultOrderSummary getOnlineConsultOrderSummary;

    GetOnlineConsultPromoWallet getOnlineConsultPromoWallet;

    FinalPayment makeFinalPayment;

    GetPromoWallet getPromoWallet;

    /**
     * Null until a load succeeds or the payment-modes bundle supplies one; every row builder,
     * promo request and payment request reads it.
     */
    private OrderSummaryResponse orderSummaryResponse = null;

    /**
     * Set by start, then overwritten by either loader; it ends up as the "orderCode" extra on the
     * success screen.
     */
    private String orderCode;
    /**
     * Comes from the bundle or from setPaymentCode; it decides the "epm" and "pm" request values
     * and which progress indicator is shown.
     */
    private String paymentCode;
    /**
     * The start bundle is kept for the presenter's life; the row builders write "promoCode" and
     * "promoValue" into it, and makeFinalPayment reads them back.
     */
    Bundle bundle;

    public OrderSummaryPresenter(Context baseContext) {
        super(baseContext);
    }

    public void start(Bundle bundle) {
        this.bundle = bundle;
        // Read before routing so every route, including the no-network one, keeps the payment
        // code and the order code.
        if (bundle != null && bundle.containsKey("paymentCode")) {
            paymentCode = bundle.getString("paymentCode");
        }
        if (bundle != null) orderCode = bundle.getString("orderCode");
        if (bundle != null) {
            // The key must exist and hold true; a false value falls through to the network routes
            // below.
            if (bundle.containsKey("isFromPaymentModes") && bundle.getBoolean("isFromPaymentModes")) {

                final OrderSummaryResponse data = bundle.getParcelable("orderSummaryResponse");
                // If the flag is set but no parcelable is attached, nothing is loaded and no rows
                // are ever added.
                if (data != null) {
                    this.orderSummaryResponse = data;
                    updateOrderSummaryResponse(bundle);
                }
            } else {
                // Only the key's presence is checked, so "isFromOnlineConsult" set to false still
                // takes the consult route.
                if (bundle.containsKey("isFromOnlineConsult")) {
                    final String code = bundle.getString("rfPatientHealthPackageCode");
                    getOnlineConsultOrderSummaryData(code);
                } else {
                    getOrderSummaryData(bundle);
                }
            }

        }

    }

    /**
     * make API call to get the order summary data
     *
     * @param bundle
     */
    private void getOrderSummaryData(Bundle bundle) {

        Map<String, String> param = new HashMap<>();
        // The code is read again from the bundle with the same key start used, so both reads give
        // the same value.
        orderCode = bundle.getString("orderCode");
        param.put("orderCode", orderCode);


        if (view.isActive()) {
            view.showShimmer(true);
        }
        getOrderSummaryData.getOrderSummaryData(param, new GetOrderSummaryData.GetOrderSummaryCallBack() {
            @Override
            public void onDataLoaded(OrderSummaryResponse reviewItemsArrayList) {
                // A null response leaves the screen unchanged, shimmer included, since only the
                // failure callback hides it.
                if (reviewItemsArrayList != null) {
                    orderSummaryResponse = reviewItemsArrayList;
                    manageDataForOrderSummary();
                }

            }

            @Override
            public void onDataNotAvailable() {

                // Unlike the other callbacks, this one does not check view.isActive() before
                // touching the view.
                view.hideProgressDialog();
                view.showShimmer(false);
                RavenUtils.showToast(baseContext, "Something went wrong");
            }
        });
    }

    /**
     * calling API make final payment
     *
     * @param pgName           pg name
     * @param applyValderixCash apply valderix cash
     * @param applyCashWallet  apply cash wallet
     */
    public void makeFinalPayment(String pgName, boolean applyValderixCash, boolean applyCashWallet) {

        Map<String, String> params = new HashMap<>();
        // Product branch: runs only with a loaded summary and no consult key, and takes package
        // code, type and starter from the summary.
        if (orderSummaryResponse != null && !bundle.containsKey("isFromOnlineConsult")) {

            params.put("packageCode", orderSummaryResponse.packageCode);
            params.put("packageType", orderSummaryResponse.packageType);
            params.put("startedByPUID", orderSummaryResponse.startedByPUID);
            if (pgName != null)
                params.put("pgName", pgName);
            params.put("applyValderixCash", String.valueOf(applyValderixCash));
            params.put("applyCashWallet", String.valueOf(applyCashWallet));
            if (bundle.containsKey("promoCode")) {
                params.put("promoCode", bundle.getString("promoCode"));
            }
        }
        // Consult branch: the summary's rfPatientHealthPackageCode, when non-empty, overwrites the
        // bundle's "packageCode" because it is put second.
        if (bundle != null && bundle.containsKey("isFromOnlineConsult")) {
            if (bundle.containsKey("packageCode")) {
                params.put("packageCode", bundle.getString("packageCode"));
            }

            if (orderSummaryResponse != null && !TextUtils.isEmpty(orderSummaryResponse.rfPatientHealthPackageCode)) {
                params.put("packageCode", orderSummaryResponse.rfPatientHealthPackageCode);
            }


            // Consult payments always use the fixed type "HealthPackage", whatever the summary's
            // packageType holds.
            params.put("packageType", "HealthPackage");

            if (pgName != null)
                params.put("pgName", pgName);
            params.put("applyValderixCash", String.valueOf(applyValderixCash));
            params.put("applyCashWallet", String.valueOf(applyCashWallet));
            if (bundle.containsKey("promoCode")) {
                params.put("promoCode", bundle.getString("promoCode"));
            }

            // The appointment code is sent only in the consult flow and only when the summary
            // carries one.
            if (orderSummaryResponse != null && !TextUtils.isEmpty(orderSummaryResponse.rfAppointmentCode)) {
                params.put("rfAppointmentCode", orderSummaryResponse.rfAppointmentCode);
            }

        }

        // With no payment code, neither "epm" nor "pm" is sent. Otherwise "pm" is derived
        // case-insensitively: "cod" gives "COD", "CodPrime" gives "CODPRIME", and any other code,
        // such as "CARD", gives "ONLINE".
        if (!TextUtils.isEmpty(paymentCode)) {
            params.put("epm", paymentCode);
            String paymentMode = "ONLINE";
            if (paymentCode.equalsIgnoreCase("COD")) {
                paymentMode = "COD";
            } else if (paymentCode.equalsIgnoreCase("CODPRIME")) {
                paymentMode = "CODPRIME";
            }
            params.put("pm", paymentMode);
        }
        if (view.isActive()) {
            // The inline progress bar is used for the razorpayWallet gateway or a cash-on-delivery
            // code; every other payment gets the blocking dialog.
            if ((pgName != null && pgName.equalsIgnoreCase("razorpayWallet")) || (!TextUtils.isEmpty(paymentCode) && (paymentCode.equalsIgnoreCase("COD") || paymentCode.equalsIgnoreCase("CODPRIME")))) {
                view.showProgressBar(true);
            } else {
                view.showProgressDialog();
            }
        }
        makeFinalPayment.makeFinalPayment(params, new FinalPayment.FinalPaymentCallBack() {
            @Override
            public void onDataLoaded(FinalPaymentResponse response) {
                if (view.isActive()) {

                    Intent intent = null;
                    // Non-null pgParams means a gateway step is still needed, so the response data
                    // goes to MerchantActivity; otherwise the order needs no gateway and goes
                    // straight to the success screen.
                    if (response.data != null && response.data.pgParams != null) {
                        intent = new Intent(baseContext, MerchantActivity.class);
                        intent.putExtra("jsonObject", response.data);
                        if (bundle.containsKey("speciality")) {
                            intent.putExtra("speciality", bundle.getString("speciality"));
                        }

                        if (orderSummaryResponse != null && orderSummaryResponse.doctorDetail != null) {
                            intent.putExtra("doctor_slug", orderSummaryResponse.doctorDetail.getUsername());
                        }
                        if (!TextUtils.isEmpty(paymentCode)) {
                            intent.putExtra("paymentType", paymentCode);
                        }
                    } else {
                        intent = new Intent(baseContext, OrderSuccessActivity.class);

                        // In the consult flow this holds the package code.
                        intent.putExtra("orderCode", orderCode);
                        if (response.consult != null)
                            intent.putExtra("consult", response.consult.booleanValue());

                        if (bundle.containsKey("speciality")) {
                            intent.putExtra("speciality", bundle.getString("speciality"));
                        }

                        if (orderSummaryResponse != null && orderSummaryResponse.doctorDetail != null) {
                            intent.putExtra("doctor_slug", orderSummaryResponse.doctorDetail.getUsername());
                        }

                    }

                    // Both indicators are hidden because either one may have been shown above.
                    view.moveToNextScreenForResult(intent);
                    view.showProgressBar(false);
                    view.hideProgressDialog();

                }
            }

            @Override
            public void onDataNotAvailable() {
                // Failure only clears the indicators; no message is shown and no navigation
                // happens.
                if (view.isActive()) {
                    view.hideProgressDialog();
                    view.showProgressBar(false);
                }
            }
        });
    }


    /**
     * set the payment type code
     *
     * @param code payment type
     */
    public void setPaymentCode(String code) {
        // Overrides any code read from the start bundle; it takes effect on the next
        // makeFinalPayment.
        paymentCode = code;
    }


    /**
     * called when order is SKU product
     *
     * @param isChecked  change boolean value on change of the valderix cash layout
     * @param promoCode1 send promo code
     */
    public void applyPromoWallet(boolean isChecked, final String promoCode1) {


        // With no summary loaded the request goes out with empty params. ValderixCash is always
        // sent as off, matching the offers row that asks for ValderixCash to be removed before
        // applying a promo.
        Map<String, String> params = new HashMap<>();
        if (orderSummaryResponse != null) {

            params.put("packageCode", orderSummaryResponse.packageCode);
            params.put("packageType", orderSummaryResponse.packageType);
            params.put("applyWalletCash", String.valueOf(isChecked));
            params.put("applyValderixCash", "false");
            params.put("promoCode", promoCode1);
        }


        if (view.isActive()) {
            view.showProgressDialog();
        }
        getPromoWallet.getPromoWalletResponse(params, new GetPromoWallet.GetPromoWalletCallBack() {
            @Override
            public void onDataLoaded(final ApplyPromoWalletResponse response) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                    // The result reaches the view only when the promo was applied and a message
                    // came back; any other response is dropped after the dialog closes.
                    if (response != null && response.promoApplied && !TextUtils.isEmpty(response.promoMessage)) {
                        setPromoUpdatedData(response);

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

    /**
     * called when order is online consult
     * @param isChecked
     * @param promoCode1
     */
    public void applyPromoWalletForConsult(boolean isChecked, final String promoCode1) {

        // Same request as applyPromoWallet, except the package code is the summary's
        // rfPatientHealthPackageCode and the type is fixed to "HealthPackage".
        Map<String, String> params = new HashMap<>();
        if (orderSummaryResponse != null) {
            params.put("packageCode", orderSummaryResponse.rfPatientHealthPackageCode);
            params.put("packageType", "HealthPackage");
            params.put("applyWalletCash", String.valueOf(isChecked));
            params.put("applyValderixCash", "false");
            params.put("promoCode", promoCode1);
        }


        if (view.isActive()) {
            view.showProgressDialog();
        }
        getOnlineConsultPromoWallet.getPromoWalletResponse(params, new GetOnlineConsultPromoWallet.GetPromoWalletCallBack() {
            @Override
            public void onDataLoaded(final ApplyPromoWalletResponse response) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                    if (response != null && response.promoApplied && !TextUtils.isEmpty(response.promoMessage)) {
                        setPromoUpdatedData(response);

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

    /**
     * called when order is SKU product
     * @param isChecked
     * @param promoCode1
     */
    public void removePromoWallet(boolean isChecked, final String promoCode1) {
        // Sends the same parameters as applyPromoWallet; it differs only in passing the response
        // straight to the view.
        Map<String, String> params = new HashMap<>();
        if (orderSummaryResponse != null) {
            params.put("packageCode", orderSummaryResponse.packageCode);
            params.put("packageType", orderSummaryResponse.packageType);
            params.put("applyWalletCash", String.valueOf(isChecked));
            params.put("applyValderixCash", "false");
            params.put("promoCode", promoCode1);
        }


        if (view.isActive()) {
            view.showProgressDialog();
        }
        getPromoWallet.getPromoWalletResponse(params, new GetPromoWallet.GetPromoWalletCallBack() {
            @Override
            public void onDataLoaded(final ApplyPromoWalletResponse response) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                    // No checks are made here, so a null response or one with promoApplied false
                    // still reaches updatedPromoData.
                    view.updatedPromoData(response);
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

    /**
     * called when order is online consult
     *
     * @param isChecked  change boolean value on change of the valderix cash layout
     * @param promoCode1 send promo code
     */
    public void removePromoWalletConsult(boolean isChecked, final String promoCode1) {

        // Consult version of removal, with the package code and type chosen as in
        // applyPromoWalletForConsult.
        Map<String, String> params = new HashMap<>();
        if (orderSummaryResponse != null) {
            params.put("packageCode", orderSummaryResponse.rfPatientHealthPackageCode);
            params.put("packageType", "HealthPackage");
            params.put("applyWalletCash", String.valueOf(isChecked));
            params.put("applyValderixCash", "false");
            params.put("promoCode", promoCode1);
        }


        if (view.isActive()) {
            view.showProgressDialog();
        }
        getOnlineConsultPromoWallet.getPromoWalletResponse(params, new GetOnlineConsultPromoWallet.GetPromoWalletCallBack() {
            @Override
            public void onDataLoaded(final ApplyPromoWalletResponse response) {
                if (view.isActive()) {

                    view.hideProgressDialog();
                    view.updatedPromoData(response);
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

    /**
     * set data into the intent when promo code applied successfully
     *
     * @param response apply promo wallet response
     */
    private void setPromoUpdatedData(ApplyPromoWalletResponse response) {
        Intent intent = new Intent();
        // The cast needs ApplyPromoWalletResponse to implement Parcelable, or it throws
        // ClassCastException at runtime.
        intent.putExtra("applyPromoWalletResponse", (android.os.Parcelable) response);
        if (view.isActive()) {
            view.setOfferResult(intent);
        }
    }


    /**
     * Get order summary for online consult
     *
     * @param rfHealthPackageCode Get data for consult from package code
     */
    private void getOnlineConsultOrderSummaryData(String rfHealthPackageCode) {

        Map<String, String> param = new HashMap<>();
        // The package code is stored as orderCode so the success screen receives it in the consult
        // flow.
        orderCode = rfHealthPackageCode;
        param.put("rfPatientHealthPackageCode", rfHealthPackageCode);

        if (view.isActive()) {
            view.showShimmer(true);
        }

        getOnlineConsultOrderSummary.getOnlineConsultOrderSummary(param, new GetOnlineConsultOrderSummary.GetOnlineConsultOrderSummaryCallBack() {
            @Override
            public void onDataLoaded(OrderSummaryResponse response) {
                ArrayList<OrderSummaryBaseModel> list = new ArrayList<>();
                // A null response is ignored, leaving the shimmer shown.
                if (response != null) {
                    orderSummaryResponse = response;
                    manageDataForConsultSummary();
                }
            }

            @Override
            public void onDataNotAvailable() {
                // On failure the last loaded summary is shown again. On a first load nothing is
                // shown, since the field is still null. Either way the shimmer is hidden.
                if (view != null) {
                    if (orderSummaryResponse != null) {
                        view.updateData(orderSummaryResponse);
                    }
                    view.showShimmer(false);
                    RavenUtils.showToast(baseContext, "Something went wrong");
                }
            }
        });
    }

    /**
     * Update summary response
     *
     * @param bundle send the updated values updated on the payment screen
     */
    private void updateOrderSummaryResponse(Bundle bundle) {
        // Values are copied only when the payment screen sent "cashWalletBalanceUsed". "amount",
        // "lybarteCash" and "shippingCharge" must then also be whole-number strings, because
        // Integer.parseInt throws NumberFormatException on null or on a value such as "12.50".
        if (orderSummaryResponse != null && bundle.containsKey("cashWalletBalanceUsed")) {

            orderSummaryResponse.amountPayable = Integer.parseInt(bundle.getString("amount"));
            orderSummaryResponse.cashWalletBalanceUsed = Integer.parseInt(bundle.getString("cashWalletBalanceUsed"));
            orderSummaryResponse.lybarteCash = Integer.parseInt(bundle.getString("lybarteCash"));
            orderSummaryResponse.shippingCharge = Integer.parseInt(bundle.getString("shippingCharge"));
            // In the consult flow three more fee values must be present and parse as integers.
            if (bundle.containsKey("isFromOnlineConsult")) {
                orderSummaryResponse.consultationFee = Integer.parseInt(bundle.getString("consultationFee"));
                orderSummaryResponse.valderixCharges = Integer.parseInt(bundle.getString("valderixCharges"));
                orderSummaryResponse.totalCharges = Integer.parseInt(bundle.getString("totalCharges"));
                // The free-cash flag is copied only if the summary already has a
                // valderixCashEarned object to hold it.
                if (bundle.containsKey("freeLcShow") && orderSummaryResponse.valderixCashEarned != null) {
                    orderSummaryResponse.valderixCashEarned.show = bundle.getString("freeLcShow");
                }
            }
        }
        // Rows are rebuilt whether or not any values were copied above.
        if (bundle.containsKey("isFromOnlineConsult")) {
            manageDataForConsultSummary();
        } else {
            manageDataForOrderSummary();
        }

    }


    /**
     * Builds consult rows in this order: doctor profile if present, price breakdown, offers if a
     * promo is allowed, amount payable, and the fixed consult text. It dereferences the summary
     * without a null check, so callers invoke it only after one is set.
     */
    private void manageDataForConsultSummary() {
        ArrayList<OrderSummaryBaseModel> list = new ArrayList<>();

        OrderSummaryResponse response = this.orderSummaryResponse;
        if (response.doctorDetail != null) {
            OrderSummaryOnlineConsultDoctorProfileModel model = new OrderSummaryOnlineConsultDoctorProfileModel();
            model.minDoctorProfileSRO = response.doctorDetail;
            list.add(model);
        }

        OrderSummaryTotalPriceModel model2 = new OrderSummaryTotalPriceModel();
        model2.onlineConsultationFee = String.valueOf(response.consultationFee);
        model2.internetHandlingFee = String.valueOf(response.valderixCharges);
        model2.totalFee = String.valueOf(response.totalCharges);
        model2.isSecondBorder=false;
        // A wallet row appears only when the wallet is not removed and a positive balance was
        // used; for example, cashWalletBalanceUsed 0 leaves paidByWalletBalance unset.
        if (!response.removeWallet && response.cashWalletBalanceUsed > 0)
        model2.paidByWalletBalance = String.valueOf(response.cashWalletBalanceUsed);
        if (response.lybarteCash > 0)
        model2.paidByValderixCash = String.valueOf(response.lybarteCash);
        list.add(model2);

        // An applied promo overwrites the heading and subheading, which replaces the ValderixCash
        // hint. For example, promoCode "SAVE10" gives "Code SAVE10 applied!".
        if (response.promoApplicable) {
            OrderSummaryOffersModel model4 = new OrderSummaryOffersModel();
            model4.heading = "Select a promo code";
            if (response.lybarteCash > 0)
                model4.subHeading = "Remove ValderixCash as payment mode to apply promo code";
            if (!TextUtils.isEmpty(response.promoCode)) {
                model4.heading = "Code " + response.promoCode + " applied!";
                model4.subHeading = response.promoMessage;
                model4.amount = response.promoValue;
            }

            list.add(model4);
        }

        OrderSummarySubTotalModel model = new OrderSummarySubTotalModel();
        model.amountPayable = String.valueOf(response.amountPayable);
        list.add(model);

        OrderSummaryValderixPromiseModel model1 = new OrderSummaryValderixPromiseModel();
        model1.text = baseContext.getString(R.string.consult_static);
        list.add(model1);

        if (view.isActive()) {
            view.updateData(response);
            // getBoolean returns false for an absent key, so a network load never applies the
            // payment-screen amount override.
            if (bundle.getBoolean("isFromPaymentModes") && bundle.containsKey("cashWalletBalanceUsed")) {
                // Applied after updateData(response), so the amount chosen on the payment screen
                // replaces the summary's value.
                view.updateData(bundle.getString("amount"), bundle.getString("paymentType"));
            }
            view.addItems(list);
            view.showShimmer(false);
        }

        // A promo already on the summary is re-applied on every rebuild. Writing it into the
        // bundle lets makeFinalPayment send it. The wallet flag is true when any balance was used:
        // for example, 50 gives "true".
        if (!TextUtils.isEmpty(response.promoCode)) {

            bundle.putString("promoCode", response.promoCode);
            bundle.putString("promoValue", response.promoValue);
            applyPromoWalletForConsult(response.cashWalletBalanceUsed > 0, response.promoCode);
        }
    }

    /**
     * Builds product rows in this order: cart items if present, price breakdown, offers if a promo
     * is allowed, subtotal with shipping, and the fixed cart text. It assumes the summary is
     * non-null.
     */
    private void manageDataForOrderSummary() {
        ArrayList<OrderSummaryBaseModel> list = new ArrayList<>();
        if (orderSummaryResponse.packageCheckoutSRO != null) {
            OrderSummaryProductModel model = new OrderSummaryProductModel();
            model.cartItemsBean = orderSummaryResponse.packageCheckoutSRO;
            list.add(model);
        }

        OrderSummaryTotalPriceModel model2 = new OrderSummaryTotalPriceModel();
        model2.totalMRP = String.valueOf(orderSummaryResponse.totalMrp);
        model2.cartTotal = String.valueOf(orderSummaryResponse.totalCartValue);
        model2.totalItem = String.valueOf(orderSummaryResponse.itemCount);
        model2.discount = String.valueOf(orderSummaryResponse.discount);
        // Unlike the consult rows, the wallet line is set whenever the wallet is not removed, even
        // when the balance used is 0.
        if (!orderSummaryResponse.removeWallet)
            model2.paidByWalletBalance = String.valueOf(orderSummaryResponse.cashWalletBalanceUsed);
        if (orderSummaryResponse.lybarteCash > 0)
            model2.paidByValderixCash = String.valueOf(orderSummaryResponse.lybarteCash);
        list.add(model2);

        // The heading here never changes to an applied-promo heading; an applied code is instead
        // re-sent below through applyPromoWallet.
        if (orderSummaryResponse.promoApplicable) {
            OrderSummaryOffersModel model4 = new OrderSummaryOffersModel();
            model4.heading = "Select a promo code";
            if (orderSummaryResponse.lybarteCash > 0)
                model4.subHeading = "Remove ValderixCash as payment mode to apply promo code";
            list.add(model4);
        }

        OrderSummarySubTotalModel model = new OrderSummarySubTotalModel();
        model.subTotal = String.valueOf(orderSummaryResponse.subTotal);
        model.amountPayable = String.valueOf(orderSummaryResponse.amountPayable);
        model.shippingFee = String.valueOf(orderSummaryResponse.shippingCharge);
        list.add(model);

        // The fixed cart text is left out for gold or shield membership products.
        if (!orderSummaryResponse.goldMembershipProduct && !orderSummaryResponse.shieldMembershipProduct) {
            OrderSummaryValderixPromiseModel model1 = new OrderSummaryValderixPromiseModel();
            model1.text = baseContext.getString(R.string.cart_static);
            list.add(model1);
        }

        if (view.isActive()) {
            if (orderSummaryResponse != null) {
                view.updateData(orderSummaryResponse);
            }
            // The event gets the bundle's "paymentType", which is null when the key was never set.
            view.sendEvent(bundle.getString("paymentType"));
            if (bundle.getBoolean("isFromPaymentModes") && bundle.containsKey("cashWalletBalanceUsed")) {
                view.updateData(bundle.getString("amount"), bundle.getString("paymentType"));
            }
            view.addItems(list);
            view.showShimmer(false);
        }
        if (orderSummaryResponse != null && !TextUtils.isEmpty(orderSummaryResponse.promoCode)) {
            bundle.putString("promoCode", orderSummaryResponse.promoCode);
            bundle.putString("promoValue", orderSummaryResponse.promoValue);
            // The wallet flag is derived as in the consult flow, and the request goes through the
            // product promo use case.
            applyPromoWallet(orderSummaryResponse.cashWalletBalanceUsed > 0, orderSummaryResponse.promoCode);
        }
    }

}
