/*
 * Supplies BuyMembershipPresenter instances. get() constructs the presenter from a provided
 * Context, then injects the checkout and referral use cases into its fields. Every call of get()
 * yields a new presenter and asks each provider afresh.
 */
package com.valderix.core.presenters;

import android.content.Context;

import com.valderix.core.domain.CheckReferral;
import com.valderix.core.domain.CheckoutProductPackage;

import javax.inject.Provider;

public final class BuyMembershipPresenter_Factory implements Provider<BuyMembershipPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<CheckoutProductPackage> checkoutProductPackageProvider;
  private final Provider<CheckReferral> checkReferralProvider;

  public BuyMembershipPresenter_Factory(Provider<Context> contextProvider,
      Provider<CheckoutProductPackage> checkoutProductPackageProvider,
      Provider<CheckReferral> checkReferralProvider) {
    this.contextProvider = contextProvider;
    this.checkoutProductPackageProvider = checkoutProductPackageProvider;
    this.checkReferralProvider = checkReferralProvider;
  }

  @Override
  public BuyMembershipPresenter get() {
    // The bundle is not set here; callers still need to call start on the returned presenter
    // before any checkout completes.
    BuyMembershipPresenter instance = newInstance(contextProvider.get());
    BuyMembershipPresenter_MembersInjector.injectCheckoutProductPackage(instance, checkoutProductPackageProvider.get());
    BuyMembershipPresenter_MembersInjector.injectCheckReferral(instance, checkReferralProvider.get());
    return instance;
  }

  public static BuyMembershipPresenter newInstance(Context context) {
    return new BuyMembershipPresenter(context);
  }
}
