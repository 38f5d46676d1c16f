/*
 * Tests of two feedback paths: a rating push that opens the rate screen, and the issue report
 * dialog reached from the home screen's More menu. Both sign in through AppRun. The first test
 * reads the intent that the Yes button starts, without running it. The second drives the dialog,
 * then checks the recorded request path, that the dialog was dismissed and the thanks toast.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class RateValderixActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The push that asks for a rating opens the rate screen, whose "yes" opens the app's store listing. */
    @Test
    public void theRatingPushOpensTheRateScreenWhoseYesOpensTheStoreListing() {
        AppRun run = new AppRun();
        run.signIn("9876500057");
        // push builds the intent that a tapped notification would carry, here naming the rating
        // screen with an empty JSON payload.
        Intent tapped = run.push("openRatingScreen", "Enjoying Valderix? Rate us", "N55", "{}");

        Activity screen = run.launch(RateValderixActivity.class, tapped);
        screen.findViewById(R.id.button_like_yes).performClick();
        // Robolectric only records the started intent, so the store screen never actually opens.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected link is built from the running package's name, so it follows whatever
        // package the test runs under.
        assertEquals("market://details?id=" + screen.getPackageName(), store.getDataString());
    }

    /** From the More menu's "Report an issue": "Others" opens the text box, and what is typed is sent. */
    @Test
    public void anIssueTypedUnderOthersIsReported() {
        AppRun run = new AppRun();
        run.signIn("9876500155");
        Activity home = null;
        // Scans the screens opened during sign-in; if several home screens are there, the last one
        // found is used.
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = screen;
        home.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        AppRun.tap(home, "Report an issue");
        run.settle(2000);
        // The report box is a dialog, so it is taken as the latest shown dialog rather than looked
        // up among the activity's views.
        Dialog report = ShadowDialog.getLatestDialog();
        View others = AppRun.find(report.getWindow().getDecorView(), "Others");
        // On failure, the message lists the home screen's visible texts so it is clear what was
        // shown instead.
        assertNotNull(AppRun.visibleTexts(home).toString(), others);
        others.performClick();
        run.settle(1000);
        EditText box = report.findViewById(R.id.edtTxt_feedback);
        // The feedback box only becomes visible once Others has been chosen.
        assertEquals(View.VISIBLE, box.getVisibility());
        box.setText("The map does not open");
        report.findViewById(R.id.txtVw_submit).performClick();
        run.settle(2000);

        assertTrue(ApiStandIn.requestedPaths().contains("v2/report/issue"));
        assertFalse(report.isShowing());
        assertEquals(report.getContext().getString(R.string.thanks_u_for_sharing_feedback), ShadowToast.getTextOfLatestToast());
    }
}
