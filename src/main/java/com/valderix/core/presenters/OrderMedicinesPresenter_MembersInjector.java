/*
 * Sets the presenter's use-case field. This must happen before `start`, because its request calls
 * through that field.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetOrderMedicineInfo;

public final class OrderMedicinesPresenter_MembersInjector {

    public static void injectGetOrderMedicineInfo(OrderMedicinesPresenter instance, GetOrderMedicineInfo getOrderMedicineInfo) {
        instance.getOrderMedicineInfo = getOrderMedicineInfo;
    }
}
