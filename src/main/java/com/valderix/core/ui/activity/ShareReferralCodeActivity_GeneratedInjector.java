/*
 * Declares the hook used to inject dependencies into ShareReferralCodeActivity.
 */
package com.valderix.core.ui.activity;

public interface ShareReferralCodeActivity_GeneratedInjector {
  void injectShareReferralCodeActivity(ShareReferralCodeActivity ShareReferralCodeActivity);
}
