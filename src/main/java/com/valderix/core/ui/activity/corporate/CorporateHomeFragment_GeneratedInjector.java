/*
 * Declares a single entry point that accepts a CorporateHomeFragment to have its dependencies
 * filled in.
 */
package com.valderix.core.ui.activity.corporate;

public interface CorporateHomeFragment_GeneratedInjector {
    void injectCorporateHomeFragment(CorporateHomeFragment corporateHomeFragment);
}
