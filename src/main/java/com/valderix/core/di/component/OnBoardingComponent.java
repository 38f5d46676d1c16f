/*
 * One-method contract whose implementation sets the injectable fields of a NewOnboardingActivity.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.NewOnboardingActivity;

public interface OnBoardingComponent {
    //injects dependencies into NewOnboardingActivity
    void inject(NewOnboardingActivity onboardingActivity);
}
