package com.valderix.core.ui.activity;

/**
 * The entry point to inject members into a Hilt-enabled Android class for {@link
 * com.valderix.core.ui.activity.RedeemCoupounActivity}.
 */
public interface RedeemCoupounActivity_GeneratedInjector  {
  /**
   * Hilt calls this to fill the injected fields of RedeemCoupounActivity.
   */
  void injectRedeemCoupounActivity(RedeemCoupounActivity redeemCoupounActivity);
}
