/*
 * Declares one method that receives a PaymentModeFragment to inject into.
 */
package com.valderix.core.ui.fragment.payment;

public interface PaymentModeFragment_GeneratedInjector {
  void injectPaymentModeFragment(PaymentModeFragment paymentModeFragment);
}
