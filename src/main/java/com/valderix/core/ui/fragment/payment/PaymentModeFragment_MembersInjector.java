/*
 * Writes the given presenter straight into the fragment's presenter field, with no null check.
 */
package com.valderix.core.ui.fragment.payment;

import com.valderix.core.presenters.PaymentModePresenter;

public final class PaymentModeFragment_MembersInjector {
  public static void injectPresenter(PaymentModeFragment instance, PaymentModePresenter presenter) {
    instance.presenter = presenter;
  }
}
