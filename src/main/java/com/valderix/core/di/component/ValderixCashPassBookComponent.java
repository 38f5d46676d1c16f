/*
 * Declares one call through which an implementation fills a ValderixCashPassBookActivity's
 * injected fields.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.ValderixCashPassBookActivity;

public interface ValderixCashPassBookComponent {
    //injects dependencies into ValderixCashPassBookActivity
    void inject (ValderixCashPassBookActivity valderixCashPassBookActivity);
}
