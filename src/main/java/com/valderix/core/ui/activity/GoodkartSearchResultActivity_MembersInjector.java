/*
 * Sets the presenter and adapter fields of a GoodkartSearchResultActivity directly from values
 * supplied by dependency injection.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.GoodkartSearchResultPresenter;
import com.valderix.core.ui.adapter.GoodkartSearchResultAdapter;

public final class GoodkartSearchResultActivity_MembersInjector {

    /**
     * Writes the package-visible field directly, with no null check.
     */
    public static void injectPresenter(GoodkartSearchResultActivity instance, GoodkartSearchResultPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(GoodkartSearchResultActivity instance, GoodkartSearchResultAdapter adapter) {
        instance.adapter = adapter;
    }
}
