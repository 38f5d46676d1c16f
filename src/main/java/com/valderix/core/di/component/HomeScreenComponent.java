/*
 * Single-method contract for field injection into an existing HomeScreenActivity instance.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.HomeScreenActivity;

public interface HomeScreenComponent {
    //injects dependencies into HomeScreenActivity
    void inject(HomeScreenActivity homescreenActivity);
}
