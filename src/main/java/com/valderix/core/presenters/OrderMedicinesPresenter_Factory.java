/*
 * Supplies OrderMedicinesPresenter instances by taking a Context from the provider for each `get`
 * call. The injected use-case field is not set here; the members injector sets it separately.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class OrderMedicinesPresenter_Factory implements Provider<OrderMedicinesPresenter> {
    private final Provider<Context> contextProvider;

    public OrderMedicinesPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderMedicinesPresenter get() {
        return newInstance(contextProvider.get());
    }

    public static OrderMedicinesPresenter newInstance(Context context) {
        return new OrderMedicinesPresenter(context);
    }
}
