/*
 * Assigns the given presenter directly to the presenter field of an existing activity instance.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.OnBoardingPresenter;

public final class NewOnboardingActivity_MembersInjector {

    public static void injectPresenter(NewOnboardingActivity mInstance, OnBoardingPresenter presenter) {
        mInstance.presenter = presenter;
    }
}
