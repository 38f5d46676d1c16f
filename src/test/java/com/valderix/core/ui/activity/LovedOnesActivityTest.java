/*
 * Checks that a family member added from the profile's Loved ones tab is sent to the server and is
 * listed again when the profile is reopened. The add dialog is found among all shown dialogs by
 * its type, not taken as the latest dialog, and is filled with a name and a relationship before
 * OK.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.valderix.AppRun;
import com.valderix.core.ui.dialog.AddSubAccountsDialog;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class LovedOnesActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * From the account tab: the profile's Loved ones tab adds a family member, who stays in the list when the
     * profile is opened again.
     */
    @Test
    public void addsALovedOneWhoStaysInTheList() {
        AppRun run = new AppRun();
        run.signIn("9811100047");
        ProfileDetailActivity profile = ProfileDetailActivityTest.openProfile(run);
        AppRun.tap(profile, "Loved ones");
        run.settle(1000);
        AppRun.tap(profile, "Add a new member");

        Dialog add = null;
        // Keeps the last AddSubAccountsDialog in the order shown. If none was shown, add stays
        // null and the next line throws.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AddSubAccountsDialog) add = shown;
        }
        ((EditText) add.findViewById(R.id.editText_name)).setText("Meera Rao");
        ((Spinner) add.findViewById(R.id.spinner_relationShip)).setSelection(1);
        run.settle(500);
        add.findViewById(R.id.btn_OK).performClick();
        run.settle(2000);

        assertTrue(ApiStandIn.requestedPaths().contains("patient/profile/relative/add"));
        // Finishing the first profile screen makes the list checked below come from a newly opened
        // profile screen.
        profile.finish();
        ProfileDetailActivity again = ProfileDetailActivityTest.openProfile(run);
        AppRun.tap(again, "Loved ones");
        run.settle(2000);
        List<String> texts = AppRun.visibleTexts(again);
        assertTrue(texts.toString(), texts.contains("Meera Rao"));
    }
}
