/*
 * Static setters that put the presenter and adapter into CorporateHomeFragment's package-private
 * fields. Both must run before onViewCreated, whose setup uses the adapter and presenter.
 */
package com.valderix.core.ui.activity.corporate;

import com.valderix.core.presenters.CorporateHomePresenter;
import com.valderix.core.ui.adapter.CorporateHomeAdapter;

public final class CorporateHomeFragment_MembersInjector {
    public static void injectPresenter(CorporateHomeFragment corporateHomeFragment, CorporateHomePresenter corporateHomePresenter) {
        corporateHomeFragment.presenter = corporateHomePresenter;
    }

    public static void injectAdapter(CorporateHomeFragment corporateHomeFragment, CorporateHomeAdapter corporateHomeAdapter) {
        corporateHomeFragment.adapter = corporateHomeAdapter;
    }
}
