/*
 * Declares a single entry point that accepts a CorporateLoginActivity to have its dependencies
 * filled in.
 */
package com.valderix.core.ui.activity.corporate;

public interface CorporateLoginActivity_GeneratedInjector {
    void injectCorporateLoginActivity(CorporateLoginActivity corporateLoginActivity);
}
