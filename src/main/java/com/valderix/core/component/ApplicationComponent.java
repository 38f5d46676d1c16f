/*
 * Declares the injection entry points for the app's object graph. Each inject overload takes one
 * screen, one fragment or the Valderix object and fills its injectable members, and
 * DaggerApplicationComponent supplies the implementation.
 */
package com.valderix.core.component;

import com.valderix.core.Valderix;
import com.valderix.core.activity.AskQuestionActivity;
import com.valderix.core.activity.DoctorProfileActivity;
import com.valderix.core.activity.HomeScreenActivity;
import com.valderix.core.activity.NewSplashActivity;
import com.valderix.core.fragment.CitySelectionFragment;

public interface ApplicationComponent {
    void inject(HomeScreenActivity homeScreenActivity);

    void inject(AskQuestionActivity askQuestionActivity);

    void inject(DoctorProfileActivity doctorProfileActivity);

    void inject(Valderix valderix);

    void inject(CitySelectionFragment citySelectionFragment);

    void inject(NewSplashActivity splashActivity);
}
