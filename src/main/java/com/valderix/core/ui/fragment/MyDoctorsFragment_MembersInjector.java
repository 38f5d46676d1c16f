/*
 * Assigns the fragment's presenter and adapter fields; both must be set before initializePresenter
 * and onViewCreated use them.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.MyDoctorsPresenter;
import com.valderix.core.ui.adapter.MyDoctorsAdapter;

public final class MyDoctorsFragment_MembersInjector {
    public static void injectPresenter(MyDoctorsFragment instance, MyDoctorsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(MyDoctorsFragment instance, MyDoctorsAdapter adapter) {
        instance.adapter = adapter;
    }
}
