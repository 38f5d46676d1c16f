/*
 * Dagger component contract for field-injecting a CorporateVerificationActivity instance.
 */
package com.valderix.core.ui.activity.corporate;

public interface CorporateVerificationActivity_GeneratedInjector {
  void injectCorporateVerificationActivity(
      CorporateVerificationActivity corporateVerificationActivity);
}
