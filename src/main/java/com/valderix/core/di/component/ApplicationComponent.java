/*
 * Parent injection contract: the Context, Executor, MainThread and ApiService it exposes are what
 * child components such as DaggerAboutComponent forward their requests to, and its inject methods
 * fill the app class, three activities and one fragment.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.Valderix;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.fragment.CitySelectionFragment;

public interface ApplicationComponent {
    ApiService apiServiceWithLoganSquare();

    Context context();

    Executor executor();

    void inject(Valderix bridLyApp);

    void inject(AskQuestionActivity askQuestionActivity);

    void inject(DoctorProfileActivity doctorProfileActivity);

    void inject(NewSearchActivity newSearchActivity);

    void inject(CitySelectionFragment citySelectionFragment);

    MainThread mainThread();
}
