package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class EnquireTreatmentActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void treatmentEnquiryIsSent() {
        AppRun run = new AppRun();
        Activity profile = run.launch(ClinicProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClinicProfileActivity.class).putExtra("extra_clinic_slug", "CL1"));
        run.settle(3000);
        androidx.recyclerview.widget.RecyclerView getHelp = profile.findViewById(com.valderix.phoenix.R.id.recyclerVw_getHelp);
        for (int i = 0; find(profile.getWindow().getDecorView(), "Diabetes management") == null && i < getHelp.getAdapter().getItemCount(); i++) {
            getHelp.scrollToPosition(i);
            run.settle(300);
        }
        tap(profile, "Diabetes management");
        Activity form = run.settle(3000);
        assertEquals(EnquireTreatmentActivity.class, form.getClass());
        ((android.widget.Spinner) form.findViewById(com.valderix.phoenix.R.id.spinner_timeForTreatment)).setSelection(1);
        ((EditText) form.findViewById(com.valderix.phoenix.R.id.edtTxt_enquiry)).setText("I would like to know the cost and the duration of the diabetes management programme at this clinic.");
        tap(form, "Send enquiry");
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("v2/take/action"));
        assertEquals("Your enquiry is sent. The clinic will call you soon.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the view showing this text (or its nearest clickable parent), as a person taps it. */
    private static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + AppRun.visibleTexts(screen), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
