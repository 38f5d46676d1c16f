/*
 * Supplies SelectPaymentModePresenter instances. get takes a fresh Context from the given provider
 * and returns a new presenter on every call, and newInstance builds one directly from a Context.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class SelectPaymentModePresenter_Factory implements Provider<SelectPaymentModePresenter> {

    private final Provider<Context> contextProvider;

    public SelectPaymentModePresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SelectPaymentModePresenter get() {
        return newInstance(contextProvider.get());
    }

    public static SelectPaymentModePresenter newInstance(Context context) {
        return new SelectPaymentModePresenter(context);
    }

}
