/*
 * One-method contract for field injection into a HomeSearchFragment instance supplied by the
 * caller.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.fragment.HomeSearchFragment;

public interface HomeSearchComponent {
    //injects dependencies into HomeSearchFragment
    void inject(HomeSearchFragment homeSearchFragment);
}
