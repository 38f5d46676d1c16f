package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class GoodkartSearchPresenter_Factory implements Provider {
    /**
     * Builds the presenter from a context; getGoodkartSearch is assigned separately by the members
     * injector.
     */
    public static GoodkartSearchPresenter newInstance(Context context) {
        return new GoodkartSearchPresenter(context);
    }
}
