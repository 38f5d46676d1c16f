/*
 * Declares the single method through which the activity receives its injected members.
 */
package com.valderix.core.ui.activity;

public interface GoldMembershipActivity_GeneratedInjector {
  void injectGoldMembershipActivity(GoldMembershipActivity unusedInstance);
}
