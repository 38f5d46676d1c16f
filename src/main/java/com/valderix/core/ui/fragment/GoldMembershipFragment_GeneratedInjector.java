/*
 * Declares the hook through which GoldMembershipFragment's fields are injected.
 */
package com.valderix.core.ui.fragment;

public interface GoldMembershipFragment_GeneratedInjector {
  void injectGoldMembershipFragment(GoldMembershipFragment goldMembershipFragment);
}
