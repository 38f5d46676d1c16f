package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateValderixActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void yesOpensTheAppsStoreListing() {
        AppRun run = new AppRun();
        Activity screen = run.launch(RateValderixActivity.class, new Intent());
        screen.findViewById(R.id.button_like_yes).performClick();

        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + screen.getPackageName(), store.getDataString());
    }
}
