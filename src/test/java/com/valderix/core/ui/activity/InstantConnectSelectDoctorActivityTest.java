/*
 * Follows an instant consultation from a deep link to the instant-connect doctor list, through to
 * the screen that waits for the chosen doctor. Each step clicks the first child of a list layout
 * and takes the next screen from settle. The question form is filled with a question and a city
 * before submit. The test then checks that the waiting screen asked the server for the connecting
 * details and names the doctor.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;

/** An instant consultation with a doctor picked from the instant-connect list waits for that doctor. */
@RunWith(RobolectricTestRunner.class)
public class InstantConnectSelectDoctorActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void doctorPickedFromTheListIsAskedAndWaitedFor() {
        AppRun run = new AppRun();
        run.signIn("9876500124");
        Activity list = run.launch(InstantConnectSelectDoctorActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.healthapp.example/instant/doctor/list")));
        run.settle(3000);
        assertTrue(AppRun.visibleTexts(list).toString(), AppRun.visibleTexts(list).contains("Dr. Asha Mehta"));
        ((ViewGroup) list.findViewById(R.id.lnrLyt_instantDoctors)).getChildAt(0).performClick();
        Activity consult = run.settle(3000);
        ((ViewGroup) consult.findViewById(R.id.lnrLyt_consultationOptions)).getChildAt(0).performClick();
        Activity ask = run.settle(3000);

        ((TextView) ask.findViewById(R.id.edtTxt_question)).setText("My son has had a high fever since this morning and is not eating. What should I do now?");
        ((TextView) ask.findViewById(R.id.lnrLyt_basicInfo).findViewById(R.id.edtTxt_city)).setText("Pune");
        ask.findViewById(R.id.btn_question).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The waiting screen is taken from AskQuestionActivityTest.openLink with a 5000 ms wait.
        Activity waiting = AskQuestionActivityTest.openLink(run, 5000);

        assertEquals(ConnectingDoctorActvity.class, waiting.getClass());
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/ic/connecting/details"));
        // Texts are joined with spaces so the doctor's surname matches even when it sits inside a
        // longer line.
        assertTrue(AppRun.visibleTexts(waiting).toString(), String.join(" ", AppRun.visibleTexts(waiting)).contains("Asha Mehta"));
    }
}
