package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
public class RBSSActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Air quality near a place (a screen nothing in the app opens, README): a picked place shows its nearest reading and whose monitor took it. */
    @Test
    public void pickedPlaceShowsItsAirQuality() {
        AppRun run = new AppRun();
        Activity air = run.launch(RBSSActivity.class, new Intent(RuntimeEnvironment.getApplication(), RBSSActivity.class));
        run.settle(2000);
        air.findViewById(R.id.searchVw_location).performClick();
        Activity places = run.settle(2000);
        assertEquals(RBSSLocationSearchActivity.class, places.getClass());
        ((EditText) places.findViewById(R.id.edTxt_location)).setText("Saket");
        run.settle(2000);
        AppRun.tap(places, "Saket, Delhi");
        assertTrue(places.isFinishing());
        // Android hands the closed screen's result to the screen that asked for it.
        shadowOf(air).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/location/details"));
        List<String> texts = AppRun.visibleTexts(air);
        assertTrue(texts.toString(), texts.contains("168") && texts.contains("Saket, Delhi") && texts.contains("Dr. Asha Mehta"));
    }
}
