/*
 * Declares the one inject entry point that takes a SelectAddressActivity to be supplied with its
 * dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.SelectAddressActivity;

public interface SelectAddressComponent {
    void inject(SelectAddressActivity selectAddressActivity);
}
