/*
 * One-method contract for handing a GoodKartFragment instance to an implementation for field
 * injection.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.fragment.GoodKartFragment;

public interface GoodkartComponent {
    //injects dependencies into GoodKartFragment
    void inject (GoodKartFragment fragment);
}
