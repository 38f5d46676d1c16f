/*
 * Checks the app tour opened from the home screen's More menu. The test signs in, opens the menu,
 * taps How it works and confirms the tour's welcome text. It then taps the action button on the
 * pager's shown page five times and expects the tour activity to be finishing.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTourActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** From the More menu's "How it works": the tour walks through its five pages and closes. */
    @Test
    public void theTourFromTheMoreMenuWalksThroughItsPagesAndCloses() {
        AppRun run = new AppRun();
        run.signIn("9876500020");
        HomeScreenActivity home = null;
        // Picks the last HomeScreenActivity opened by sign-in; the assertion after it fails with
        // the list of screens if there is none.
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        assertNotNull(run.screens.toString(), home);
        home.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        home.findViewById(R.id.txtVw_profile_how_it_works).performClick();
        Activity tour = run.settle(2000);
        assertEquals(AppTourActivity.class, tour.getClass());
        assertTrue(AppRun.visibleTexts(tour).contains(tour.getString(R.string.welcome_to_valderix)));

        ViewGroup pager = tour.findViewById(R.id.viewPager_knowMore);
        for (int page = 0; page < 5; page++) {
            // getChildAt(0) is read afresh on every pass, and the fifth tap must be the one that
            // closes the tour for the finishing check to hold.
            pager.getChildAt(0).findViewById(R.id.txtVw_action).performClick();
            run.settle(300);
        }
        assertTrue(tour.isFinishing());
    }
}
