/*
 * One test of the location picker opened from the home header. Tapping the header opens the
 * picker, and a partial name makes it search for localities. Picking a result finishes the picker.
 * The test then hands the picker's result back to the home screen itself and checks that the
 * header shows the chosen locality.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchLocationActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The home screen's location opens the picker; a typed locality picked there shows in the header. */
    @Test
    public void localityPickedFromTheHeaderShowsInIt() {
        AppRun run = new AppRun();
        HomeScreenActivity home = FeedScreens.home(run, "9800000015");
        home.findViewById(R.id.relLyt_location).performClick();
        Activity picker = run.settle(2000);
        assertEquals(SearchLocationActivity.class, picker.getClass());
        ((EditText) picker.findViewById(R.id.edTxt_location)).setText("Sak");
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("search/localities"));
        // scrollTo returns the row holding the text, and that row is clicked directly.
        FeedScreens.scrollTo(picker, picker.findViewById(R.id.recyclerVw_location), "Saket").performClick();
        run.settle(2000);
        assertTrue(picker.isFinishing());
        // Android hands the closed screen's result to the screen that asked for it.
        shadowOf(home).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        run.settle(1000);
        // When the locality is missing, the message lists the home screen's visible texts.
        assertNotNull(AppRun.visibleTexts(home).toString(), FeedScreens.shown(home, "Saket"));
    }
}
