/*
 * Checks the form for suggesting a doctor: a filled form sends doctor/suggest, thanks the user in
 * a toast, closes and leaves AskQuestionActivity as the last screen. A form whose speciality is
 * only spaces shows a toast asking for name and speciality, stays open and sends nothing. The
 * second test counts doctor/suggest requests before and after the tap, since ApiStandIn's path
 * list may already hold requests from earlier tests.
 */
package com.valderix.core.ui.qna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class InviteDocToValderixActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void suggestedDoctorIsSentAndTheUserMovesOnToAskAQuestion() {
        AppRun run = new AppRun();
        Activity screen = run.launch(InviteDocToValderixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteDocToValderixActivity.class));
        ((TextView) screen.findViewById(R.id.edtTxt_docName)).setText("Asha Menon");
        ((TextView) screen.findViewById(R.id.edtTxt_docPhone)).setText("9876543210");
        ((TextView) screen.findViewById(R.id.edtTxt_docSpeciality)).setText("Dermatologist");
        ((TextView) screen.findViewById(R.id.edtTxt_docCity)).setText("Pune");
        // With name, phone, speciality and city filled, the tap sends the suggestion.
        screen.findViewById(R.id.btn_suggestDoctor).performClick();
        run.settle(4000);

        assertTrue(ApiStandIn.requestedPaths().contains("doctor/suggest"));
        // The thank-you toast comes from the string resource, compared with the latest toast
        // shown.
        assertEquals(screen.getString(R.string.thank_for_doc_request), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // After closing, the last screen the run opened must be the question form.
        assertEquals(AskQuestionActivity.class, run.screens.get(run.screens.size() - 1).getClass());
    }

    @Test
    public void suggestionNeedsANameAndASpeciality() {
        AppRun run = new AppRun();
        Activity screen = run.launch(InviteDocToValderixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteDocToValderixActivity.class));
        // Counts suggestions already recorded, so only a new request would change the total.
        long sent = ApiStandIn.requestedPaths().stream().filter("doctor/suggest"::equals).count();
        ((TextView) screen.findViewById(R.id.edtTxt_docName)).setText("Asha Menon");
        ((TextView) screen.findViewById(R.id.edtTxt_docSpeciality)).setText("   ");
        // The speciality holds only spaces, which the form treats as missing.
        screen.findViewById(R.id.btn_suggestDoctor).performClick();
        run.settle(1000);

        assertEquals(screen.getString(R.string.please_enter_name_and_speciality), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // An unchanged count shows the rejected form sent no suggestion.
        assertEquals(sent, ApiStandIn.requestedPaths().stream().filter("doctor/suggest"::equals).count());
    }
}
