/*
 * One-method contract; an implementation sets the injectable fields of the fragment passed in.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.fragment.MyDoctorsFragment;

public interface MyDoctorsComponent {
    //injects dependencies into MyDoctorsFragment
    void inject (MyDoctorsFragment fragment);
}
