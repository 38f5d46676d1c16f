/*
 * Declares the entry point that injects a BuyMembershipFragment's fields.
 */
package com.valderix.core.ui.fragment;

public interface BuyMembershipFragment_GeneratedInjector {
  void injectBuyMembershipFragment(BuyMembershipFragment buyMembershipFragment);
}
