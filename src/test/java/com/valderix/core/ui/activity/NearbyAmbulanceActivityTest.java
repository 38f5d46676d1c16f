/*
 * Robolectric tests that open the nearby-ambulance screen and check which ambulance names it
 * shows, with the server from AppRun started once per class. The first test gives the phone a last
 * known network location, then taps the action bar's search and checks that it starts the location
 * picker. It then hands the screen a picked city as that picker's result. The second test opens
 * the screen with only a "cityId" extra. After each step run.settle lets the app run before
 * AppRun.visibleTexts reads what is on screen.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyAmbulanceActivityTest {

    /**
     * Runs once before any test in the class, so every AppRun built below talks to the same
     * started server.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The screen lists the ambulances near where the phone is, then those of a city picked. */
    @Test
    public void listsTheAmbulancesNearbyThenThoseOfThePickedCity() {
        AppRun run = new AppRun();
        // The provider must both be enabled and have a last known location, and both are set
        // before launch so the screen finds them as soon as it starts.
        Location mumbai = new Location(LocationManager.NETWORK_PROVIDER);
        mumbai.setLatitude(19.06);
        mumbai.setLongitude(72.84);
        ShadowLocationManager device = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        device.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, mumbai);
        NearbyAmbulanceActivity ambulances = run.launch(NearbyAmbulanceActivity.class, new Intent());
        run.settle(2000);
        // The message argument is the whole list of shown texts, so a failure prints what the
        // screen did show.
        assertTrue(AppRun.visibleTexts(ambulances).toString(), AppRun.visibleTexts(ambulances).contains("Bandra Ambulance"));

        // Earlier recorded starts are cleared so that the next getNextStartedActivity returns the
        // activity started by the search tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ambulances.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_search).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchLocationActivity.class.getName(), picker.getComponent().getClassName());

        // The extras a picked place carries; with "cityId" "1", the same id the second test opens
        // with, Saket Ambulance Service is expected in the list.
        Intent place = new Intent().putExtra("cityName", "Delhi").putExtra("cityId", "1").putExtra("localityId", "103");
        // Delivers RESULT_OK with these extras to the screen as the answer to the picker intent it
        // started.
        shadowOf(ambulances).receiveResult(picker, Activity.RESULT_OK, place);
        run.settle(2000);

        List<String> texts = AppRun.visibleTexts(ambulances);
        assertTrue(texts.toString(), texts.contains("Delhi Rapid Ambulance"));
        assertTrue(texts.toString(), texts.contains("Saket Ambulance Service"));
        // Bandra Ambulance being gone shows the city's list replaced the nearby one rather than
        // being added to it.
        assertFalse(texts.toString(), texts.contains("Bandra Ambulance"));
    }

    /** Opened for a city (its "cityId" extra), the screen lists that city's ambulances. */
    @Test
    public void listsTheAmbulancesOfTheCityItIsOpenedFor() {
        AppRun run = new AppRun();
        // No location is set in this test, so the "cityId" extra alone decides which list loads.
        NearbyAmbulanceActivity ambulances = run.launch(NearbyAmbulanceActivity.class, new Intent().putExtra("cityId", "1"));
        run.settle(2000);
        assertTrue(AppRun.visibleTexts(ambulances).toString(), AppRun.visibleTexts(ambulances).contains("Saket Ambulance Service"));
    }
}
