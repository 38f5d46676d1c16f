package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class OrderSuccessPresenter_Factory implements Provider<OrderSuccessPresenter> {

    @Override
    @SuppressWarnings("nullness")
    public OrderSuccessPresenter get() {
        // Builds with a null Context; newInstance is the path that passes a real one.
        return newInstance(null);
    }

    public static OrderSuccessPresenter newInstance(Context context) {
        return new OrderSuccessPresenter(context);
    }
}
