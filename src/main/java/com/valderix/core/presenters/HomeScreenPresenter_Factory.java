/*
 * Creates HomeScreenPresenter instances for javax.inject. Each get pulls a Context from the
 * wrapped provider and builds a new presenter through newInstance. Injected fields are left for
 * the members injector.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class HomeScreenPresenter_Factory implements Provider {
    public static HomeScreenPresenter newInstance(Context context) {
        return new HomeScreenPresenter(context);
    }

    @Override
    public HomeScreenPresenter get() {
        return newInstance((Context) mContextProvider.get());
    }

    private Provider mContextProvider;

    public HomeScreenPresenter_Factory(Provider contextProvider) {
        // Checked only when assertions are enabled.
        assert contextProvider != null;
        mContextProvider = contextProvider;
    }
}
