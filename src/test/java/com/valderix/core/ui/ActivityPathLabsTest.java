/*
 * Checks ActivityPathLabs against the labs the server returns for each city. Each test launches
 * the screen with cityId and cityName extras and settles until the list loads. A place change is
 * simulated by answering the activity that the search action starts with RESULT_OK and a new city.
 * The tests cover a plain change, an empty city, a change after the footer loaded more labs, and
 * the call button's list of numbers.
 */
package com.valderix.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityPathLabsTest {

    @BeforeClass
    public static void server() {
        // The server must be up before the app is created in any test.
        AppRun.startServer();
    }

    @Test
    public void listsThePathLabsOfTheChosenCity() {
        AppRun run = new AppRun();
        // City 1 is expected to list Saket Diagnostics 0.8 km away and Dwarka Path Lab, and not
        // Bandra Labs.
        Intent intent = new Intent().putExtra("cityId", "1").putExtra("cityName", "Delhi");
        ActivityPathLabs labs = run.launch(ActivityPathLabs.class, intent);
        run.settle(3000);

        List<String> texts = AppRun.visibleTexts(labs);
        assertTrue(texts.toString(), texts.contains("Saket Diagnostics") && texts.contains("0.8 km"));
        assertTrue(texts.toString(), texts.contains("Dwarka Path Lab"));
        assertFalse(texts.toString(), texts.contains("Bandra Labs"));

        // another place, picked in the location screen: its labs in place of the first place's
        labs.findViewById(R.id.action_bar_search).performClick();
        // The activity started by the search click is answered as if the location screen returned
        // Mumbai, city 2.
        shadowOf(labs).receiveResult(shadowOf(labs).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityId", "2").putExtra("cityName", "Mumbai"));
        run.settle(3000);
        texts = AppRun.visibleTexts(labs);
        assertTrue(texts.toString(), texts.contains("Bandra Labs") && !texts.contains("Saket Diagnostics"));
        // With labs listed, the empty-state layout stays hidden.
        assertEquals(View.GONE, labs.findViewById(R.id.layout_no_items_lab_results).getVisibility());

        // a place with no lab
        labs.findViewById(R.id.action_bar_search).performClick();
        shadowOf(labs).receiveResult(shadowOf(labs).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityId", "3").putExtra("cityName", "Bengaluru"));
        run.settle(3000);
        // The previous city's labs must be gone, not kept alongside an empty result.
        assertFalse(AppRun.visibleTexts(labs).toString(), AppRun.visibleTexts(labs).contains("Bandra Labs"));
        // City 3 has no labs, so the empty-state layout shows.
        assertEquals(View.VISIBLE, labs.findViewById(R.id.layout_no_items_lab_results).getVisibility());
    }

    @Test
    public void anotherPlaceAfterMoreLabsListsItsFirstLabs() {
        AppRun run = new AppRun();
        Intent intent = new Intent().putExtra("cityId", "1").putExtra("cityName", "Delhi");
        ActivityPathLabs labs = run.launch(ActivityPathLabs.class, intent);
        run.settle(3000);

        // the list's footer asks for more labs, then the user picks another place
        ((View) labs.findViewById(R.id.footer_text).getParent()).performClick();
        run.settle(3000);
        labs.findViewById(R.id.action_bar_search).performClick();
        shadowOf(labs).receiveResult(shadowOf(labs).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityId", "2").putExtra("cityName", "Mumbai"));
        run.settle(3000);
        // After paging, a new city must still show its own labs from the start.
        assertTrue(AppRun.visibleTexts(labs).toString(), AppRun.visibleTexts(labs).contains("Bandra Labs"));
    }

    @Test
    public void callingALabWithoutTheCallPermissionOpensTheDialler() {
        AppRun run = new AppRun();
        Intent intent = new Intent().putExtra("cityId", "1").putExtra("cityName", "Delhi");
        ActivityPathLabs labs = run.launch(ActivityPathLabs.class, intent);
        run.settle(3000);

        // The test grants no call permission, so the screen must fall back to the dialler.
        labs.findViewById(R.id.layout_call_lab_button).performClick();
        AlertDialog numbers = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists the lab's numbers, and the first one is picked.
        shadowOf(numbers).clickOnItem(0);
        Intent call = shadowOf(labs).getNextStartedActivity();
        // ACTION_DIAL, not ACTION_CALL, with the chosen number as a tel: URI.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:01140000101", call.getDataString());
    }
}
