/*
 * Covers the deactivate-account screen in two ways: through the home screen's account tab and
 * through a direct launch. The first test follows deactivation through the delete request and the
 * sign-out to the splash screen. The second sends feedback from the screen's dialog and checks
 * that it went to an issue-report path.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class DeactivateAccountActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** From the account tab: its list of rows shows, and deactivating deletes the account and signs out. */
    @Test
    public void deactivatingFromTheAccountTabDeletesTheAccountAndSignsOut() {
        AppRun run = new AppRun();
        run.signIn("9876500056");
        HomeScreenActivity home = null;
        // Keeps the last HomeScreenActivity among the screens that sign-in opened.
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        assertNotNull(run.screens.toString(), home);
        // Cleared so that the indices read later count only the screens opened from here on.
        run.screens.clear();
        home.findViewById(R.id.btnAccount).performClick();
        run.settle(2000);
        List<String> texts = AppRun.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Orders") && texts.contains("Rate Valderix App"));

        home.findViewById(R.id.txtVw_deactivateAccount).performClick();
        Activity screen = run.settle(2000);
        assertEquals(DeactivateAccountActivity.class, screen.getClass());
        screen.findViewById(R.id.btn_deactivateAccount).performClick();
        run.settle(3000);

        assertTrue(ApiStandIn.requestedPaths().contains("delete/account"));
        assertFalse(AppPreferences.isSignIn(screen));
        // After the clear, index 0 is the DeactivateAccountActivity opened by the tap and index 1
        // is the splash screen opened once the account is gone.
        assertEquals(SplashActivity.class, run.screens.get(1).getClass());
    }

    @Test
    public void feedbackIsSentAsAReportedIssue() {
        AppRun run = new AppRun();
        run.signIn("9876500055");
        // Launched directly with an empty intent rather than through the account tab.
        Activity screen = run.launch(DeactivateAccountActivity.class, new Intent());
        screen.findViewById(R.id.btn_shareFeedback).performClick();
        // The latest dialog is the one the share-feedback tap just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtTxt_issue)).setText("The app is hard to read");
        dialog.findViewById(R.id.btn_sendFeedBack).performClick();
        run.settle(2000);

        List<String> paths = ApiStandIn.requestedPaths();
        // Either form of the report path counts.
        assertTrue(paths.toString(), paths.contains("v2/report/issue") || paths.contains("report/issue"));
        assertFalse(dialog.isShowing());
    }
}
