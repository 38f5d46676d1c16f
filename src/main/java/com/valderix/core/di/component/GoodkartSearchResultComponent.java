/*
 * Declares a single call that lets an implementation populate a GoodkartSearchResultActivity's
 * injectable fields.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.GoodkartSearchResultActivity;

public interface GoodkartSearchResultComponent {
    //injects dependencies into GoodkartSearchResultActivity
    void inject (GoodkartSearchResultActivity activity);
}
