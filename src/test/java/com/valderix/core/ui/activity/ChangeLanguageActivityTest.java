package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valderix.AppRun;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Job 54, from the home screen's More menu: choosing Hindi saves it and the app starts again at home. */
    @Test
    public void choosingHindiFromTheMoreMenuSavesItAndRestartsAtHome() {
        AppRun run = new AppRun();
        run.signIn("9876500054");
        HomeScreenActivity home = null;
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        assertNotNull(run.screens.toString(), home);
        run.screens.clear();
        home.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        home.findViewById(R.id.rlChangeLanguage).performClick();
        Activity screen = run.settle(2000);
        assertEquals(ChangeLanguageActivity.class, screen.getClass());

        screen.findViewById(R.id.rbHindi).performClick();
        screen.findViewById(R.id.btn_proceed).performClick();
        run.settle(5000);

        assertTrue(ApiStandIn.requestedPaths().contains("update/preferred/language"));
        assertEquals("hi", LocaleHelper.getLanguage(screen));
        assertEquals(HomeScreenActivity.class, run.screens.get(1).getClass());
    }
}
