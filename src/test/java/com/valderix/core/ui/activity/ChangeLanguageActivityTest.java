package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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

    @Test
    public void choosingHindiSavesItAndRestartsAtHome() {
        AppRun run = new AppRun();
        run.signIn("9876500054");
        run.screens.clear();
        Activity screen = run.launch(ChangeLanguageActivity.class, new Intent());
        screen.findViewById(R.id.rbHindi).performClick();
        screen.findViewById(R.id.btn_proceed).performClick();
        Activity next = run.settle(5000);

        assertTrue(ApiStandIn.requestedPaths().contains("update/preferred/language"));
        assertEquals("hi", LocaleHelper.getLanguage(screen));
        assertEquals(HomeScreenActivity.class, run.screens.get(1).getClass());
    }
}
