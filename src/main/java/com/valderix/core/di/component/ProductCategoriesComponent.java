/*
 * Declares the one inject entry point that takes a ProductCategoriesActivity to be supplied with
 * its dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.ProductCategoriesActivity;

public interface ProductCategoriesComponent {
    void inject(ProductCategoriesActivity productCategoriesActivity);
}
