/*
 * Declares the single method an injection component uses to supply an OrderSummaryFragment's
 * dependencies.
 */
package com.valderix.core.ui.fragment;

public interface OrderSummaryFragment_GeneratedInjector {
  void injectOrderSummaryFragment(OrderSummaryFragment orderSummaryFragment);
}
