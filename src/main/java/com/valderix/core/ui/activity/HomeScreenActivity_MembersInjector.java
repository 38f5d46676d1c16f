/*
 * Assigns the supplied HomeScreenPresenter directly to a HomeScreenActivity's mPresenter field
 * during injection.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.HomeScreenPresenter;

public final class HomeScreenActivity_MembersInjector {

    public static void injectMPresenter(HomeScreenActivity instance, HomeScreenPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
