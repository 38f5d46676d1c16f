/*
 * Robolectric tests of the profile screen. Each test signs in a different account and opens the
 * profile from the home screen's account tab through openProfile. It then changes a field, saves
 * through the action_edit menu item, and reopens the screen or inspects the server's requested
 * paths to see that the change was kept. openProfile needs a HomeScreenActivity in run.screens, so
 * it is called after signIn. The allergy test also carries out the activity-for-result round trip
 * by hand.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void editsMyProfileAndTheServerKeepsIt() {
        AppRun run = new AppRun();
        run.signIn("9811100046");
        ProfileDetailActivity profile = openProfile(run);
        profile.findViewById(R.id.rdBtn_female).performClick();
        ((EditText) profile.findViewById(R.id.editText_address)).setText("12 Park Street");
        // Saving is triggered through the options menu item with id action_edit, not through a
        // view click.
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        run.settle(2000);

        // The screen finishing, together with the update request being sent, is what shows that
        // the save went through.
        assertTrue(profile.isFinishing());
        assertTrue(ApiStandIn.requestedPaths().contains("patient/profile/update"));
        // A fresh launch loads the profile again, so the address and gender checked below do not
        // come from the views edited above.
        ProfileDetailActivity again = run.launch(ProfileDetailActivity.class, new Intent());
        run.settle(2000);
        assertEquals("12 Park Street", ((EditText) again.findViewById(R.id.editText_address)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.rdBtn_female)).isChecked());
    }

    /** A locality typed by hand, not picked from the suggestions, is saved with the profile. */
    @Test
    public void typedLocalityIsSaved() throws IOException {
        AppRun run = new AppRun();
        run.signIn("9811100246");
        // The token goes into a query string, so it is URL-encoded; encode with a charset name
        // throws UnsupportedEncodingException, an IOException, hence the throws clause.
        String token = URLEncoder.encode(AppPreferences.getAuthToken(RuntimeEnvironment.getApplication()), "UTF-8");
        // Before the screen opens, the test sets the profile's city directly through the update
        // endpoint, so the locality field starts with a city already chosen.
        try (InputStream in = new URL(ApiStandIn.baseUrl() + "patient/profile/update?city=Mumbai&cityId=2&authToken=" + token).openStream()) {
            // Reading the whole body makes the request complete before the profile screen loads
            // its data.
            in.readAllBytes();
        }
        ProfileDetailActivity profile = openProfile(run);
        EditText locality = profile.findViewById(R.id.edtTxt_locality);
        // The field is checked as enabled first, so the typed locality goes in the way a user
        // would enter it.
        assertTrue(locality.isEnabled());
        locality.setText("Versova");
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        run.settle(2000);

        ProfileDetailActivity again = run.launch(ProfileDetailActivity.class, new Intent());
        run.settle(2000);
        assertEquals("Versova", ((EditText) again.findViewById(R.id.edtTxt_locality)).getText().toString());
    }

    /**
     * Medical details: on the profile's Additional info tab, "Yes" to allergies opens the search screen; the
     * allergy it adds shows on the profile.
     */
    @Test
    public void allergyAddedFromTheProfileShowsOnIt() {
        AppRun run = new AppRun();
        run.signIn("9811100146");
        ProfileDetailActivity profile = openProfile(run);
        AppRun.tap(profile, "Additional info");
        run.settle(1000);
        profile.findViewById(R.id.imgVw_allergy_yes).performClick();
        // The shadow records the activity-for-result that the Yes tap starts instead of running
        // it; 103 is the request code the result has to come back with.
        ShadowActivity.IntentForResult search = shadowOf(profile).getNextStartedActivityForResult();
        assertNotNull(search);
        assertEquals(103, search.requestCode);
        // The search screen is launched by hand with the recorded intent, so it receives the same
        // extras the profile sent.
        Activity entity = run.launch(com.valderix.core.ui.qna.SearchEntityActivity.class, search.intent);
        ((EditText) entity.findViewById(R.id.edtTxt_search)).setText("Dust");
        entity.findViewById(R.id.btn_add).performClick();
        run.settle(2000);
        assertTrue(ApiStandIn.requestedPaths().contains("patient/profile/allergy/info"));
        // receiveResult passes the search screen's result code and result intent back to the
        // profile for the recorded request, as the system would deliver onActivityResult.
        shadowOf(profile).receiveResult(search.intent, shadowOf(entity).getResultCode(), shadowOf(entity).getResultIntent());
        run.settle(1000);
        assertTrue(AppRun.visibleTexts(profile).toString(), AppRun.visibleTexts(profile).contains("Dust"));
    }

    /** Opens the profile from the account tab's first row (the user's name) on the home screen. */
    static ProfileDetailActivity openProfile(AppRun run) {
        HomeScreenActivity home = null;
        // If run.screens holds more than one HomeScreenActivity, the last one found is used.
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        assertNotNull(run.screens.toString(), home);
        home.findViewById(R.id.btnAccount).performClick();
        run.settle(2000);
        // The row is found by its text, so every account used with this helper must have that
        // display name.
        AppRun.tap(home, "Test User");
        // The cast below needs the Activity returned by settle to be the profile, so its class is
        // asserted first.
        Activity profile = run.settle(3000);
        assertEquals(ProfileDetailActivity.class, profile.getClass());
        return (ProfileDetailActivity) profile;
    }
}
