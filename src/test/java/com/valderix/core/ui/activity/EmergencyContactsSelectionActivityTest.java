/*
 * Tests choosing emergency and doctor contacts from the phone's address book and the power-button
 * SOS that calls a chosen contact. AddressBook serves the contact pickers a fixed list of two
 * rows. The server, started once per class, records requested paths and keeps the saved contacts.
 * The SOS test drives UpdateService by hand: screen on/off broadcasts count as presses, and each
 * service the broadcasts start is forwarded back into the service.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;

import androidx.collection.ArrayMap;

import com.valderix.AppRun;
import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.UpdateService;
import com.valderix.phoenix.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsSelectionActivityTest {

    /** The phone's address book: two contacts with one number each. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded, which Robolectric needs before it
            // answers queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // data1 is the column the contacts provider uses for a phone number, so the pickers
            // read the number from it.
            MatrixCursor cursor = new MatrixCursor(new String[]{"contact_id", "display_name", "data1"});
            // The same two rows come back whatever the URI, projection, selection or sort.
            cursor.addRow(new Object[]{"1", "Kavita Rao", "9811100501"});
            cursor.addRow(new Object[]{"2", "Suresh Rao", "9811100502"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is given, since the pickers only query.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts return null, so nothing is ever stored.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes report zero rows changed.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates report zero rows changed.
            return 0;
        }
    }

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The app keeps one database connection in a static field, which outlives a test: the next test starts with no contacts chosen. */
    @After
    public void forgetChosenContacts() {
        // A new DBAdapter works through the shared connection, so clearing here clears what the
        // next test would see.
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.removeSelectedEmergencyContacts();
        db.removeSelectedDoctorContacts();
    }

    @Test
    public void choosesAnEmergencyContactWhomThePowerButtonSosCalls() {
        // Must be registered before the picker queries contacts in onCreate.
        Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
        AppRun run = new AppRun();
        run.signIn("9811100050");
        // The set-up flow (no extras) goes on from the contacts to the doctors, and from them to the home screen.
        EmergencyContactsSelectionActivity screen = run.launch(EmergencyContactsSelectionActivity.class, new Intent());
        // Gives the list time to fill from the provider before a row is clicked.
        run.settle(1500);
        ListView contacts = screen.findViewById(R.id.list_contacts);
        // Row index 1 is the second contact, the number the SOS must call at the end.
        contacts.getChildAt(1).findViewById(R.id.contact_layout).performClick();
        // The action-bar button confirms the choice; the set-up flow then saves it and opens the
        // doctors screen.
        screen.getSupportActionBar().getCustomView().findViewById(R.id.basetab_button_action_bar).performClick();
        // The activity returned by settle is the doctors screen that follows.
        Activity doctors = run.settle(2000);
        assertTrue(screen.isFinishing());
        // The chosen contact was sent to the server before moving on.
        assertTrue(ApiStandIn.requestedPaths().contains("delta/force/crud/emergency/contacts"));
        ((ListView) doctors.findViewById(R.id.doctor_list_contacts)).getChildAt(1).findViewById(R.id.contact_layout).performClick();
        ((DoctorContactsSelectionActivity) doctors).getSupportActionBar().getCustomView().findViewById(R.id.basetab_button_action_bar).performClick();
        // Confirming a doctor ends the set-up flow on the home screen.
        assertEquals(HomeScreenActivity.class, run.settle(2000).getClass());
        assertTrue(ApiStandIn.requestedPaths().contains("delta/force/crud/preferred/doctors"));

        // The home screen has allowed emergency actions; the power-button service runs (as SplashActivity starts it).
        Application app = RuntimeEnvironment.getApplication();
        // The SOS calls only once emergency actions are allowed; the last test shows the other
        // case.
        AppPreferences.setIsEmergencyActionAllowed(app, true);
        // Creates the service and starts it once with flags 0 and startId 1, so it starts
        // listening for the screen events.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        // One loop pass per required press. Even passes send SCREEN_OFF and odd ones SCREEN_ON, so
        // a count of 3 sends off, on, off.
        for (int press = 0; press < AppPreferences.getPowerButtonClickNumber(app); press++) {
            app.sendBroadcast(new Intent(press % 2 == 0 ? Intent.ACTION_SCREEN_OFF : Intent.ACTION_SCREEN_ON));
            // Idling the main looper delivers the broadcast to the receiver, which starts the
            // service again.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            // The intent the receiver started is handed back by hand, with startIds 2, 3 and so on
            // after the first start's 1.
            service.get().onStartCommand(started, 0, press + 2);
        }

        // The SOS calls the chosen contact (Robolectric's SDK 35 has no SMS service for the text it sends first).
        Intent call = null;
        // Drains every started activity and keeps the last ACTION_CALL; other activities may be
        // queued alongside it.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CALL.equals(next.getAction())) call = next;
        }
        // The call goes to the number of the contact chosen at row 1.
        assertEquals("tel:9811100502", call.getDataString());
    }

    /**
     * From the More menu's "Manage emergency contacts": the saved contacts show chosen, and Done with one more
     * chosen keeps them all on the server and goes back.
     */
    @Test
    public void theMoreMenuAddsAnEmergencyContactToTheSavedOnes() throws Exception {
        Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
        AppRun run = new AppRun();
        run.signIn("9811100051");
        Activity home = null;
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = screen;
        home.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        // Two passes, each through a fresh "Manage emergency contacts" screen: the first chooses
        // row 0 and the second adds row 1 to the saved one.
        for (int row = 0; row < 2; row++) {
            AppRun.tap(home, "Manage emergency contacts");
            EmergencyContactsSelectionActivity contacts = (EmergencyContactsSelectionActivity) run.settle(1500);
            ((ListView) contacts.findViewById(R.id.list_contacts)).getChildAt(row).findViewById(R.id.contact_layout).performClick();
            contacts.getSupportActionBar().getCustomView().findViewById(R.id.basetab_button_action_bar).performClick();
            // From the More menu, Done returns to the same screen and finishes it instead of going
            // on to the doctors screen.
            assertEquals(contacts, run.settle(1500));
            assertTrue(contacts.isFinishing());
        }
        // Reads the saved list straight from the server through the API service, with no
        // parameters.
        String saved = Valderix.getApiService().getEmergencyContacts(new ArrayMap<>()).execute().body();
        // Both numbers saved means the second Done kept the first contact as well as adding the
        // new one.
        assertTrue(saved, saved.contains("9811100501") && saved.contains("9811100502"));
    }

    /** Until the home screen has allowed emergency actions, the power-button SOS only shows the help text it would send. */
    @Test
    public void sosBeforeEmergencyActionsAreAllowedShowsTheHelpText() {
        Application app = RuntimeEnvironment.getApplication();
        // With actions disallowed, the SOS must not call.
        AppPreferences.setIsEmergencyActionAllowed(app, false);
        // Setting the press count to the required number lets a single service start fire the SOS.
        AppPreferences.setCountPowerButtonPressed(app, AppPreferences.getPowerButtonClickNumber(app));
        Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        // Only a toast appears: the help message followed by a map link for the location.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("I need help. My location: https://maps.google.com/?q="));
    }
}
