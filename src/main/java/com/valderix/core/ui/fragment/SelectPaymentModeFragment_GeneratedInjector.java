/*
 * Declares the injection entry point for SelectPaymentModeFragment.
 */
package com.valderix.core.ui.fragment;

public interface SelectPaymentModeFragment_GeneratedInjector {
    void injectSelectPaymentModeFragment(SelectPaymentModeFragment selectPaymentModeFragment);
}
