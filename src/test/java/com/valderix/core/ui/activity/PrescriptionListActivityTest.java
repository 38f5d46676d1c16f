/*
 * Robolectric tests that start the server once per class through AppRun, then in each test sign
 * in, open a list screen, click its first row and check that the detail screen opened shows the
 * expected item text. Each test builds its own AppRun and calls settle between steps so the
 * screens have time to load before the checks.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionListActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void opensAPrescriptionFromTheListWithItsMedicines() {
        AppRun run = new AppRun();
        run.signIn("9876500001");
        PrescriptionListActivity list = run.launch(PrescriptionListActivity.class, new Intent());
        run.settle(2000);

        ListView rows = list.findViewById(R.id.list_upcoming_perscriptions);
        // Exactly one row is expected for this account, so the click at position 0 below can only
        // land on that prescription.
        assertEquals(1, rows.getAdapter().getCount());
        // performItemClick takes the row view, its position and its id; getChildAt returns null
        // until the list has laid out its rows, which is why settle runs first.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The Activity that settle returns here is taken as the screen the click opened, and the
        // next line checks its class.
        Activity detail = run.settle(2000);

        assertEquals(PrescriptionDetailActivity.class, detail.getClass());
        List<String> texts = AppRun.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Metformin 500 mg"));
    }

    /** Treatment history (a screen nothing in the app opens, README): a visit opens with its treatments. */
    @Test
    public void opensAVisitFromTheTreatmentHistoryWithItsTreatments() {
        AppRun run = new AppRun();
        run.signIn("9876500001");
        TreatmentListActivity list = run.launch(TreatmentListActivity.class, new Intent());
        run.settle(2000);

        ListView rows = list.findViewById(R.id.list_upcoming_treatments);
        // The row count is not checked here, so this test relies on the account having at least
        // one visit in its history.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity detail = run.settle(2000);

        assertEquals(TreatmentDetailActivity.class, detail.getClass());
        List<String> texts = AppRun.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("HbA1c test"));
    }
}
