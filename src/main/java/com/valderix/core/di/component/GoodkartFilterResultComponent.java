/*
 * Declares one call through which an implementation sets the injectable fields of a
 * GoodkartFilterResultActivity.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.GoodkartFilterResultActivity;

public interface GoodkartFilterResultComponent {
    //injects dependencies into GoodkartFilterResultActivity
    void inject (GoodkartFilterResultActivity activity);
}
