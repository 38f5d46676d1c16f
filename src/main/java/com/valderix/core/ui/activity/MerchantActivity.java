/*
 * Opens a Razorpay checkout for a payment order passed in the intent and routes the outcome.
 * handleIntentData builds the checkout options from the order's gateway parameters and opens the
 * checkout. Its success and error callbacks turn the result into response objects for the
 * presenter, while a cancelled payment only logs an analytics event and closes the screen.
 * onOrderSuccess launches OrderSuccessActivity with request code 329, and that screen's result
 * decides whether this one finishes, and with which result.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valderix.core.apiResponse.AddWalletAmountResponse;
import com.valderix.core.contract.MerchantContract;
import com.valderix.core.data.response.payment.RazorPayPaymentErrorResponse;
import com.valderix.core.data.response.payment.RazorPayPaymentSuccessResponse;
import com.valderix.core.presenters.MerchantPresenter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityMerchantBinding;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantActivity extends Hilt_MerchantActivity<MerchantPresenter> implements PaymentResultWithDataListener, MerchantContract.View {
    /**
     * From the "doctor_slug" extra, passed on to OrderSuccessActivity.
     */
    private String doctorSlug;

    public ActivityMerchantBinding binding;

    MerchantPresenter presenter;

    /**
     * Created lazily by getCheckout and reused for later opens.
     */
    Checkout checkout;

    /**
     * Payment order from the "jsonObject" extra; it is also handed to the presenter when a payment
     * fails.
     */
    AddWalletAmountResponse.Data data;
    public String speciality = null;

    public Checkout getCheckout() {
        if (checkout == null) {
            checkout = new Checkout();
        }
        return checkout;
    }

    /**
     * Sets the logo and the gateway key before open starts the checkout UI; results come back to
     * this activity's PaymentResultWithDataListener methods.
     */
    public void startCheckoutProcess(JSONObject jsonObject, String keyId) {
        checkout = getCheckout();
        checkout.setImage(R.drawable.logo_valderix);
        checkout.setKeyID(keyId);
        checkout.open(this, jsonObject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntentData(getIntent());
    }
    /**
     * Checkout opens only when the order, its gateway parameters, params and prefill are all
     * present; otherwise the screen stays open with no checkout.
     */
    public void handleIntentData(Intent intent) {

        data = intent.getParcelableExtra("jsonObject");
        String paymentType = intent.getStringExtra("paymentType");
        speciality = intent.getStringExtra("speciality");
        if (intent.getStringExtra("doctor_slug") != null)
            this.doctorSlug = intent.getStringExtra("doctor_slug");
        if (data != null && data.pgParams != null && data.pgParams.params != null
                && data.pgParams.prefill != null) {
            // Any exception while building the options or opening checkout is logged, and the
            // screen closes without checkout.
            try {
                JSONObject options = new JSONObject();

                options.put("name", data.pgParams.prefill.name);
                options.put("description", data.pgParams.params.description);
                options.put("order_id", data.pgParams.params.orderId);
                options.put("currency", data.pgParams.params.currency);
                options.put("amount", data.pgParams.params.amount);
                options.put("prefill.email", data.pgParams.prefill.email);
                options.put("prefill.contact", data.pgParams.prefill.contact);
                JSONObject retryObj = new JSONObject();
                // Retry is passed as a nested object with the single key "enabled".
                retryObj.put("enabled", data.pgParams.params.retry);
                options.put("retry", retryObj);
                if (data.pgParams.pm != null) {
                    // Each payment method is enabled unless its flag is "0", ignoring case; for
                    // example upi "0" gives method.upi false and "1" gives true.
                    options.put("method.netbanking", !data.pgParams.pm.netbanking.equalsIgnoreCase("0"));
                    options.put("method.upi", !data.pgParams.pm.upi.equalsIgnoreCase("0"));
                    options.put("method.card", !data.pgParams.pm.card.equalsIgnoreCase("0"));
                    options.put("method.wallet", !data.pgParams.pm.wallet.equalsIgnoreCase("0"));
                }
                if (!TextUtils.isEmpty(paymentType))
                    options.put("prefill.method", paymentType);
                startCheckoutProcess(options, data.pgParams.params.key);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }




    @Override
    protected View getMainLayout() {
        binding = ActivityMerchantBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }


    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        // Copies the order ID, payment ID and signature from the payment data; the
        // razorpayPaymentID argument is not used.
        RazorPayPaymentSuccessResponse razorPayPaymentSuccessResponse = new RazorPayPaymentSuccessResponse();
        razorPayPaymentSuccessResponse.razorpayOrderId = paymentData.getOrderId();
        razorPayPaymentSuccessResponse.razorpayPaymentId = paymentData.getPaymentId();
        razorPayPaymentSuccessResponse.razorpaySignature = paymentData.getSignature();
        presenter.onPaymentSuccess(razorPayPaymentSuccessResponse);
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        RazorPayPaymentErrorResponse payment = new RazorPayPaymentErrorResponse();
        try {
            // The error string is parsed as JSON holding an "error" object; if parsing fails or a
            // key is missing, only the fields read before that point are set. For example, an
            // error whose reason is "payment_cancelled" takes the cancellation branch below.
            JSONObject jsonObject = new JSONObject(s).getJSONObject("error");
            payment.code = jsonObject.getString("code");
            payment.description = jsonObject.getString("description");
            payment.reason = jsonObject.getString("reason");
            payment.source = jsonObject.getString("source");
            payment.step = jsonObject.getString("step");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A user cancel is only logged and closes the screen; the presenter is not told.
        if ("payment_cancelled".equalsIgnoreCase(payment.reason)) {
            Map<String, String> extraData = new HashMap<>();
            extraData.put("CancellationReason", payment.reason);
            AnalyticsManager.sendLocalyticsEvent(this, extraData, "Razorpay_Cross_Clicked_App");
            finish();
        } else
            presenter.onPaymentFailed(payment, data);
    }

    @Override
    public void showProgressBar() {
        binding.progressBarLoadData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.progressBarLoadData.setVisibility(View.GONE);
    }

    @Override
    public void onOrderSuccess(String orderCode, boolean isSOYPayment) {
        // Request code 329 is matched in onActivityResult.
        Intent intent = new Intent(this, OrderSuccessActivity.class);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("consult", isSOYPayment);
        intent.putExtra("speciality", speciality);
        intent.putExtra("doctor_slug", doctorSlug);
        startActivityForResult(intent, 329);
    }

    @Override
    public boolean isActive() {
        // Reports false once the activity is finishing.
        return !this.isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the order screen is passed up before closing, result 1008 closes without
        // setting one, and any other result keeps this screen open.
        if (requestCode == 329 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 329 && resultCode == 1008) {
            finish();
        }
    }
}
