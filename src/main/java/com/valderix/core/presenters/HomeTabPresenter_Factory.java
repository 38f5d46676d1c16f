/*
 * Creates HomeTabPresenter instances for javax.inject. Each get pulls a Context from the wrapped
 * provider and builds a new presenter via newInstance. mainThread and getSwanContent are left for
 * separate injection.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class HomeTabPresenter_Factory implements Provider {
    public static HomeTabPresenter newInstance(Context context) {
        return new HomeTabPresenter(context);
    }

    @Override
    public HomeTabPresenter get() {
        return newInstance((Context) mContextProvider.get());
    }

    private Provider mContextProvider;

    public HomeTabPresenter_Factory(Provider contextProvider) {
        assert contextProvider != null;
        mContextProvider = contextProvider;
    }
}
