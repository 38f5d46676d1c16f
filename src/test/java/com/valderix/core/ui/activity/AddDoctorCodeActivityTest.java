/*
 * Drives the add-doctor-by-code flow in Robolectric. Each test signs in a new AppRun with its own
 * phone number and reaches the code entry in one of two ways: through the home screen's search
 * tab, or by launching AddDoctorCodeActivity directly. It fills the six code boxes through
 * typeCode and lets run.settle wait before checking dialogs, toasts, the screen reached and the
 * API paths ApiStandIn recorded. The server is started once for the class, before any test.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class AddDoctorCodeActivityTest {

    /**
     * Runs once before the first test in the class, ahead of any AppRun being built, so both tests
     * rely on it.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** On the home screen's search tab, "Add your doctor" takes the doctor's code and lists the doctor there. */
    @Test
    public void doctorAddedByCodeShowsInMyDoctors() {
        AppRun run = new AppRun();
        run.signIn("9811100021");
        Activity home = null;
        // Keeps the last HomeScreenActivity among the screens that sign-in opened; if none is
        // found, the null fails the next assertion, whose message lists the screens.
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = screen;
        assertNotNull(run.screens.toString(), home);
        home.findViewById(R.id.btnSearch).performClick();
        run.settle(3000);
        // The tab's load of my doctors must have gone out first, so the later check on the card is
        // about the list this tab shows.
        assertTrue(ApiStandIn.requestedPaths().contains("get/my/doctors"));
        AppRun.tap(home, "+ Add your doctor");
        // The add button opens a dialog rather than a new activity, so the code boxes are looked
        // up in the latest dialog's window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        typeCode(dialog.getWindow().getDecorView(), "ASHME1");
        run.settle(3000);

        // Typing the sixth character submits the code; the dialog closing and the my/doctors/add
        // request together show the code was accepted.
        assertFalse(dialog.isShowing());
        assertTrue(ApiStandIn.requestedPaths().contains("my/doctors/add"));
        List<String> texts = AppRun.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Asha Mehta") && texts.contains("General Physician"));
        // the card's actions read on its white
        for (String action : new String[]{"Consult", "My consults"}) {
            // getCurrentTextColor returns an ARGB int, and a value equal to Color.WHITE would mean
            // the label cannot be seen on the white card.
            assertNotEquals(action, Color.WHITE, ((TextView) AppRun.find(home.getWindow().getDecorView(), action)).getCurrentTextColor());
        }
    }

    /** The code screen: a wrong code is answered on the screen; a right one goes on to my doctors on the home screen. */
    @Test
    public void codeScreenAnswersAWrongCodeAndGoesHomeWithARightOne() {
        AppRun run = new AppRun();
        run.signIn("9811100022");
        Activity form = run.launch(AddDoctorCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddDoctorCodeActivity.class));
        typeCode(form.getWindow().getDecorView(), "ZZZZZ9");
        run.settle(3000);
        // The server rejects this code, so the error toast appears and the screen stays open,
        // which lets the same form take the second code.
        assertEquals("This doctor code could not be added. Please check it and try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        typeCode(form.getWindow().getDecorView(), "ROHKA2");
        // settle returns the screen reached after waiting; it must be the home screen on the
        // search tab, read from extra_selected_tab_index with -1 when the extra is absent.
        Activity next = run.settle(5000);
        assertTrue(form.isFinishing());
        assertTrue(next instanceof HomeScreenActivity);
        assertEquals(HomeScreenActivity.TAB_SEARCH, next.getIntent().getIntExtra("extra_selected_tab_index", -1));
    }

    /** Types a code into the six one-character boxes, as a person does; the last box sends it. */
    private static void typeCode(View screen, String code) {
        // Character i goes to box i+1. The code needs at least six characters or substring throws,
        // and characters past the sixth are ignored.
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }
}
