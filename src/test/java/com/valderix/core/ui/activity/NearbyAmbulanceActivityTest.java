package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyAmbulanceActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void listsTheAmbulancesOfThePickedCity() {
        AppRun run = new AppRun();
        NearbyAmbulanceActivity ambulances = run.launch(NearbyAmbulanceActivity.class, new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ambulances.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_search).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchLocationActivity.class.getName(), picker.getComponent().getClassName());

        Intent place = new Intent().putExtra("cityName", "Delhi").putExtra("cityId", "1").putExtra("localityId", "103");
        shadowOf(ambulances).receiveResult(picker, Activity.RESULT_OK, place);
        run.settle(2000);

        List<String> texts = AppRun.visibleTexts(ambulances);
        assertTrue(texts.toString(), texts.contains("Delhi Rapid Ambulance"));
        assertTrue(texts.toString(), texts.contains("Saket Ambulance Service"));
        assertFalse(texts.toString(), texts.contains("Bandra Ambulance"));
    }
}
