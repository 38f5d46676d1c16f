/*
 * Creates HomeSearchPresenter instances for javax.inject. Each get pulls a Context from the
 * wrapped provider and builds a new presenter through newInstance, so nothing is cached between
 * calls.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class HomeSearchPresenter_Factory implements Provider {
    public static HomeSearchPresenter newInstance(Context context) {
        return new HomeSearchPresenter(context);
    }

    @Override
    public HomeSearchPresenter get() {
        return newInstance((Context) mContextProvider.get());
    }

    private Provider mContextProvider;

    public HomeSearchPresenter_Factory(Provider contextProvider) {
        assert contextProvider != null;
        mContextProvider = contextProvider;
    }
}
