/*
 * Assigns the checkout and referral use cases straight into BuyMembershipPresenter's fields, with
 * one static method for each; the factory calls both after constructing the presenter, and calling
 * one again replaces the earlier value.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.CheckReferral;
import com.valderix.core.domain.CheckoutProductPackage;

public final class BuyMembershipPresenter_MembersInjector {
  public static void injectCheckoutProductPackage(BuyMembershipPresenter instance,
      CheckoutProductPackage checkoutProductPackage) {
    instance.checkoutProductPackage = checkoutProductPackage;
  }

  public static void injectCheckReferral(BuyMembershipPresenter instance,
      CheckReferral checkReferral) {
    instance.checkReferral = checkReferral;
  }
}
