package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class RBSSActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * Air quality near a place (a screen nothing in the app opens, README), for a user who keeps the phone's location
     * from it: a picked place shows its nearest reading, its band in the band's colour (the legend came with the
     * first load) and whose monitor took it.
     */
    @Test
    public void pickedPlaceShowsItsAirQuality() {
        AppRun run = new AppRun();
        Activity air = run.launch(RBSSActivity.class, new Intent(RuntimeEnvironment.getApplication(), RBSSActivity.class));
        ShadowActivity.PermissionsRequest asked = shadowOf(air).getLastRequestedPermission();
        air.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        run.settle(2000);
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/location/details"));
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
        List<String> texts = AppRun.visibleTexts(air);
        assertTrue(texts.toString(), texts.contains("168") && texts.contains("Saket, Delhi") && texts.contains("Dr. Asha Mehta"));
        TextView band = air.findViewById(R.id.txtVw_air_quality);
        assertEquals("Very poor", band.getText().toString());
        assertEquals(Color.parseColor("#C62828"), band.getCurrentTextColor());
    }
}
