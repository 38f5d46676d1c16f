/*
 * Declares the Hilt injection method for InstantConnectTranferDocActivity.
 */
package com.valderix.core.ui.activity;

public interface InstantConnectTranferDocActivity_GeneratedInjector {
  void injectInstantConnectTranferDocActivity(
      InstantConnectTranferDocActivity instantConnectTranferDocActivity
  );
}
