/*
 * Stand-in for com.razorpay.Checkout (Razorpay checkout). Billing is not rebuilt: open() answers unpaid,
 * reporting a payment error to the activity's PaymentResultListener or PaymentResultWithDataListener on the
 * next main-loop turn. Only a test's own call to Checkout.setTestPayment(...) makes the next open() succeed.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No checkout screen is shown: open() only picks an error code and JSON body, or a queued test
 * payment, and delivers it to the activity on a later main-loop turn.
 */
public class Checkout {

    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;

    private static String testPaymentId;
    private static String testSignature;

    private String keyId;
    private int image;

    /** For tests only: the next open() succeeds with this payment id and signature. */
    public static synchronized void setTestPayment(String paymentId, String signature) {
        testPaymentId = paymentId;
        testSignature = signature;
    }

    private static synchronized String[] takeTestPayment() {
        if (testPaymentId == null) return null;
        String[] payment = {testPaymentId, testSignature};
        testPaymentId = null;
        testSignature = null;
        return payment;
    }

    /**
     * Does nothing in this stub.
     */
    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void open(final Activity activity, JSONObject options) {
        final String orderId = options == null ? null : options.optString("order_id", null);
        final String[] payment = takeTestPayment();
        final int code;
        final String response;
        if (options == null || keyId == null || keyId.isEmpty()) {
            code = INVALID_OPTIONS;
            response = error("BAD_REQUEST_ERROR", "Invalid options or key id", "input_validation_failed", "payment_initiation");
        } else {
            code = NETWORK_ERROR;
            response = error("GATEWAY_ERROR", "Payment could not be completed: no payment service here", "payment_failed", "payment_authorization");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // A queued test payment is taken even when the options are invalid, and then the error
            // still goes out.
            if (payment != null && code == NETWORK_ERROR) {
                PaymentData data = new PaymentData(payment[0], orderId, payment[1]);
                if (activity instanceof PaymentResultWithDataListener) {
                    ((PaymentResultWithDataListener) activity).onPaymentSuccess(payment[0], data);
                } else if (activity instanceof PaymentResultListener) {
                    ((PaymentResultListener) activity).onPaymentSuccess(payment[0]);
                }
                return;
            }
            if (activity instanceof PaymentResultWithDataListener) {
                ((PaymentResultWithDataListener) activity).onPaymentError(code, response, new PaymentData(null, orderId, null));
            } else if (activity instanceof PaymentResultListener) {
                ((PaymentResultListener) activity).onPaymentError(code, response);
            }
        });
    }

    private static String error(String code, String description, String reason, String step) {
        try {
            return new JSONObject().put("error", new JSONObject()
                    .put("code", code)
                    .put("description", description)
                    .put("reason", reason)
                    .put("source", "business")
                    .put("step", step)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
