/*
 * Declares the one inject entry point that takes a ProductDetailActivity to be supplied with its
 * dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.ProductDetailActivity;

public interface ProductDetailComponent {
    void inject(ProductDetailActivity productDetailActivity);
}
