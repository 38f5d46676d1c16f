package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

    @Test
    public void tourWalksThroughItsPagesAndEndsAtRegistration() {
        AppRun run = new AppRun();
        Activity tour = run.launch(AppTourActivity.class, new Intent());
        assertTrue(AppRun.visibleTexts(tour).contains(tour.getString(R.string.welcome_to_valderix)));

        ViewGroup pager = tour.findViewById(R.id.viewPager_knowMore);
        for (int page = 0; page < 5; page++) {
            pager.getChildAt(0).findViewById(R.id.txtVw_action).performClick();
            run.settle(300);
        }
        assertEquals(MobileVerificationActivity.class, run.screens.get(run.screens.size() - 1).getClass());
        assertTrue(tour.isFinishing());
    }
}
