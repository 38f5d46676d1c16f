/*
 * Sends a treatment enquiry from a clinic profile. ClinicProfileActivity is opened for slug CL1
 * and loads from the server that starts once per class, and its get-help list is scrolled until
 * the treatment shows. Tapping the treatment opens EnquireTreatmentActivity; the filled form is
 * sent, checked by the requested path and the confirmation toast.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
        // Launched straight from an intent carrying the clinic slug, without a sign-in or the home
        // screen.
        Activity profile = run.launch(ClinicProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClinicProfileActivity.class).putExtra("extra_clinic_slug", "CL1"));
        run.settle(3000);
        androidx.recyclerview.widget.RecyclerView getHelp = profile.findViewById(com.valderix.phoenix.R.id.recyclerVw_getHelp);
        // Scrolls one position at a time, settling after each, until the treatment text is laid
        // out or every position has been tried.
        for (int i = 0; AppRun.find(profile.getWindow().getDecorView(), "Diabetes management") == null && i < getHelp.getAdapter().getItemCount(); i++) {
            getHelp.scrollToPosition(i);
            run.settle(300);
        }
        AppRun.tap(profile, "Diabetes management");
        Activity form = run.settle(3000);
        assertEquals(EnquireTreatmentActivity.class, form.getClass());
        ((android.widget.Spinner) form.findViewById(com.valderix.phoenix.R.id.spinner_timeForTreatment)).setSelection(1);
        ((EditText) form.findViewById(com.valderix.phoenix.R.id.edtTxt_enquiry)).setText("I would like to know the cost and the duration of the diabetes management programme at this clinic.");
        // Sends the form after a time for treatment has been picked at position 1 and the enquiry
        // text has been filled in.
        AppRun.tap(form, "Send enquiry");
        run.settle(3000);
        // The enquiry goes out through the v2/take/action endpoint.
        assertTrue(ApiStandIn.requestedPaths().contains("v2/take/action"));
        assertEquals("Your enquiry is sent. The clinic will call you soon.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
