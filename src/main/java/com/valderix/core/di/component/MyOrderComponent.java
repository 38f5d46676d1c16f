/*
 * Single-method contract for field injection into an existing MyOrderActivity.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.MyOrderActivity;

public interface MyOrderComponent {
    //injects dependencies into MyOrderActivity
    void inject (MyOrderActivity activity);
}
