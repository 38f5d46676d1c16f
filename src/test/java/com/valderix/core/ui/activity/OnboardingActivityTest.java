/*
 * Robolectric tests of the older onboarding screen, launched directly with extras that say what is
 * already known about the user. Each test first signs in, then runs the city sync service the home
 * screen asked to start, so the city list is stored before onboarding opens. With gender and birth
 * date known, picking Delhi and proceeding must send a profile update and close the screen. With
 * only the birth date given and the city marked known, the user picks a gender and Proceed must
 * lead on to the city screen.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.core.services.CitySyncService;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The older onboarding (a screen nothing in the app opens, README): with gender and birth date known, a picked city is saved to the profile. */
    @Test
    public void pickedCityIsSavedToTheProfile() {
        AppRun run = new AppRun();
        run.signIn("9800000404");
        // the home screen started the city list's sync, as the phone runs it
        Application app = RuntimeEnvironment.getApplication();
        // Drains every recorded service start; getNextStartedService returns null once none is
        // left, ending the loop. Only CitySyncService starts are built and run, as start command 1
        // with no flags.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (CitySyncService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(CitySyncService.class, started).create().startCommand(0, 1);
            }
        }
        run.settle(2000);
        // Both "Entered" flags are true and their values are given, so the screen only asks for
        // the city.
        Activity onboarding = run.launch(OnboardingActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class)
                .putExtra("genderEntered", true).putExtra("gender", "FEMALE")
                .putExtra("dateOfBirthEntered", true).putExtra("dob", "631152000000"));
        run.settle(3000);
        // Taps the shown view whose text is "Delhi", selecting that city.
        AppRun.tap(onboarding, "Delhi");
        onboarding.findViewById(R.id.btn_proceed).performClick();
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("patient/profile/update"));
        // The screen finishing itself after the update is what marks onboarding as done.
        assertTrue(onboarding.isFinishing());
    }

    /** With the city already known and the city list stored, Proceed on the personal screen opens the city screen. */
    @Test
    public void knownCityStillOpensTheCityScreen() {
        AppRun run = new AppRun();
        run.signIn("9800000405");
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (CitySyncService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(CitySyncService.class, started).create().startCommand(0, 1);
            }
        }
        run.settle(2000);
        Activity onboarding = run.launch(OnboardingActivity.class, new Intent(app, OnboardingActivity.class)
                .putExtra("dob", "631152000000").putExtra("cityEntered", true));
        run.settle(3000);
        AppRun.tap(onboarding, "Female");
        onboarding.findViewById(R.id.btn_proceed).performClick();
        run.settle(3000);
        // Delhi on screen shows the city screen opened after Proceed, even though the city was
        // marked known.
        assertTrue(AppRun.visibleTexts(onboarding).toString(), AppRun.visibleTexts(onboarding).contains("Delhi"));
    }
}
