/*
 * Single-method contract: inject sets the dependency fields of the OrderDetailActivity passed in.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.OrderDetailActivity;

public interface OrderDetailComponent {
    void inject (OrderDetailActivity orderDetailActivity);
}
