/*
 * Stand-in for com.razorpay.PaymentResultWithDataListener (Razorpay checkout). Billing is not rebuilt (see
 * Checkout here). The result callbacks, with the payment's data, that an activity implements.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
