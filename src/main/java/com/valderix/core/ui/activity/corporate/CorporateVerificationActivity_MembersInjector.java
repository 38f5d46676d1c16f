/*
 * Static field-injection entry point for the verification activity's presenter.
 */
package com.valderix.core.ui.activity.corporate;

import com.valderix.core.presenters.CorporateVerificationPresenter;

/**
 * Assigns the presenter directly, so that field stays package-visible.
 */
public final class CorporateVerificationActivity_MembersInjector {
    /**
     * Overwrites any presenter already set, and a null argument is stored as given.
     */
    public static void injectPresenter(CorporateVerificationActivity corporateVerificationActivity, CorporateVerificationPresenter corporateVerificationPresenter) {
        corporateVerificationActivity.presenter = corporateVerificationPresenter;
    }
}
