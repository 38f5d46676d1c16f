/*
 * Tests of the app start through the splash screen. Each test launches the splash with a MAIN
 * intent on an AppRun and settles long enough for the start's requests and screen changes to
 * finish. It then checks the recorded request paths and the open screens. One test lowers the
 * version to force an update, and one turns on emergency mode and drives the service the splash
 * starts.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.UpdateService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void splashChecksTheAppAndGivesWayToTheHomeScreen() {
        AppRun run = new AppRun();
        run.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // A long settle lets the start's requests and the move to the home screen finish before
        // anything is checked.
        run.settle(15000);

        List<String> paths = ApiStandIn.requestedPaths();
        // The splash is the first screen this run launched, so the screen opened after it is
        // expected at index 1.
        Activity home = run.screens.get(1);
        assertEquals(HomeScreenActivity.class, home.getClass());
        for (String path : new String[]{"v2/validateAppVersion", "get/tab/feed", "v2/healthFeed", "get/tab/stories"}) {
            assertTrue(path + " not in " + paths, paths.contains(path));
        }
        assertTrue(AppRun.visibleTexts(home).contains("Home"));
    }

    @Test
    public void signedInStartAlsoFetchesTheUsersConfigAndOnboarding() {
        AppRun run = new AppRun();
        run.signIn("9876500002");
        // Sign-in makes requests of its own, so this count marks where the requests made by this
        // start begin in the list.
        int before = ApiStandIn.requestedPaths().size();
        // Clearing the screens left by sign-in puts the splash at index 0 and the screen after it
        // at index 1.
        run.screens.clear();
        run.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        run.settle(15000);

        List<String> paths = ApiStandIn.requestedPaths();
        paths = paths.subList(before, paths.size());
        assertEquals(HomeScreenActivity.class, run.screens.get(1).getClass());
        for (String path : new String[]{"app/open", "v5/getAppBaseConfig", "v3/getShareAppDetails", "v2/onboarding/info"}) {
            assertTrue(path + " not in " + paths, paths.contains(path));
        }
    }

    @Test
    public void aForcedUpdateStopsTheStartAtItsDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // Lowers this package's installed version name so that the start meets the forced-update
        // case asserted below.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        AppRun run = new AppRun();
        run.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        run.settle(15000);

        // A single screen means the start never moved past the dialog.
        assertEquals(1, run.screens.size());
        assertEquals("A new version is available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** In emergency mode the start runs the power-button service: each screen event counts once, and it stops listening when it ends. */
    @Test
    public void theEmergencyServiceCountsEachScreenEventOnceAndStopsListeningAtItsEnd() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.setIsEmergency(app, true);
        new AppRun().launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Robolectric records started services instead of running them, so the service is built
        // from the recorded intent and given its first start command here, with start id 1.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (String event : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON}) {
            app.sendBroadcast(new Intent(event));
            // Idling delivers the broadcast to the service's receiver before the next start
            // command is run.
            shadowOf(Looper.getMainLooper()).idle();
            // After each event the recorded intent the app started next is passed to the live
            // instance with a new start id.
            service.get().onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        }
        // Two events, screen off and then screen on, give a count of exactly 2 only if neither was
        // counted twice.
        assertEquals(2, AppPreferences.getCountPowerButtonPressed(app));
        service.destroy();
        // After destroy, no receiver for screen off may remain registered.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
    }
}
