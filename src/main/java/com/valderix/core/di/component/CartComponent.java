/*
 * Injection contract whose single method fills a CartActivity's dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.CartActivity;

public interface CartComponent {
    void inject(CartActivity cartActivityValderix);
}
