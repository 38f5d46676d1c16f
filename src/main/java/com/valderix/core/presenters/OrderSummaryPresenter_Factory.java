/*
 * Builds a new OrderSummaryPresenter on each get, passing the Context taken from the supplied
 * provider; the presenter's use-case fields are left unset here.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class OrderSummaryPresenter_Factory implements Provider {
    private final Provider<Context> contextProvider;

    public OrderSummaryPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderSummaryPresenter get() {
        return newInstance(contextProvider.get());
    }

    public static OrderSummaryPresenter newInstance(Context paramContext) {
        return new OrderSummaryPresenter(paramContext);
    }

}
