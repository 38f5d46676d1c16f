/*
 * Single-method contract for field injection into a HomeTabFragment instance.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.fragment.HomeTabFragment;

public interface HomeTabComponent {
    //injects dependencies into HomeTabFragment
    void inject(HomeTabFragment homeTabFragment);
}
