/*
 * Stand-in for com.razorpay.PaymentResultListener (Razorpay checkout). Billing is not rebuilt (see Checkout
 * here). The result callbacks an activity implements.
 */
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
