package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class OrderMedicinesPresenter_Factory implements Provider<OrderMedicinesPresenter> {

    @Override
    public OrderMedicinesPresenter get() {
        // Supplies a null Context; callers that have a Context use newInstance instead.
        return newInstance(null);
    }

    public static OrderMedicinesPresenter newInstance(Context context) {
        return new OrderMedicinesPresenter(context);
    }
}
