/*
 * Opens a clinic's profile by its slug and waits for it to load from the server AppRun starts. It
 * then checks the clinic's name, place, doctor count, rating and lowest fee. Last, it walks the
 * get-help list row by row to find each doctor and one doctor's score.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ClinicProfileActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void clinicProfileListsItsDoctors() {
        AppRun run = new AppRun();
        Activity profile = run.launch(ClinicProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClinicProfileActivity.class).putExtra("extra_clinic_slug", "CL1"));
        run.settle(3000);
        List<String> texts = AppRun.visibleTexts(profile);
        assertTrue(texts.toString(), texts.contains("Saket Family Clinic") && texts.contains("Saket, Delhi"));
        // its three doctors: 4.6, 4.4 and 4.3 stars from 410 patients in all; a visit from 500 rupees
        assertTrue(texts.toString(), texts.contains("3 doctors") && texts.contains("89 (410 ratings)") && texts.contains("\u20B9500"));
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/clinic/profile"));
        RecyclerView getHelp = profile.findViewById(R.id.recyclerVw_getHelp);
        List<String> rows = new java.util.ArrayList<>();
        // A RecyclerView lays out only the rows near the screen, so each position is scrolled to
        // and settled before its texts are gathered. The rows list collects duplicates, which the
        // contains checks below allow.
        for (int i = 0; i < getHelp.getAdapter().getItemCount(); i++) {
            getHelp.scrollToPosition(i);
            run.settle(300);
            rows.addAll(AppRun.visibleTexts(profile));
        }
        assertTrue(rows.toString(), rows.contains("Dr. Asha Mehta") && rows.contains("Dr. Rohan Kapoor") && rows.contains("Dr. Neha Rao"));
        // 92% is 4.6 of 5 stars, the same share read as a percentage.
        assertTrue(rows.toString(), rows.contains("92%") && rows.contains("210 Ratings"));
    }
}
