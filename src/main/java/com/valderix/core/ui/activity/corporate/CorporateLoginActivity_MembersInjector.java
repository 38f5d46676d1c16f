/*
 * A static setter that puts the presenter into CorporateLoginActivity's package-private field,
 * which onCreate later starts.
 */
package com.valderix.core.ui.activity.corporate;

import com.valderix.core.presenters.CorporateLoginPresenter;

public final class CorporateLoginActivity_MembersInjector {
    public static void injectPresenter(CorporateLoginActivity corporateLoginActivity, CorporateLoginPresenter corporateLoginPresenter) {
        corporateLoginActivity.presenter = corporateLoginPresenter;
    }
}
