/*
 * Supplies OrderSuccessPresenter instances, building each one from a Context taken from the
 * provider on every `get` call. Neither injected use-case field is set here; the members injector
 * sets them.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class OrderSuccessPresenter_Factory implements Provider<OrderSuccessPresenter> {
    private final Provider<Context> contextProvider;

    public OrderSuccessPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    @SuppressWarnings("nullness")
    public OrderSuccessPresenter get() {
        return newInstance(contextProvider.get());
    }

    public static OrderSuccessPresenter newInstance(Context context) {
        return new OrderSuccessPresenter(context);
    }
}
