/*
 * Supplies OffersPresenter instances. get reads a fresh Context from the held provider and builds
 * a new presenter on each call, leaving the use-case fields unset until the members injector runs.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class OffersPresenter_Factory implements Provider {
    private final Provider<Context> contextProvider;

    public OffersPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static OffersPresenter newInstance(Context context) {
        return new OffersPresenter(context);
    }

    @Override
    public OffersPresenter get() {
        return newInstance(contextProvider.get());
    }
}
