/*
 * Drives the notification screens end to end. Each test signs in a fresh phone number through
 * AppRun against the ApiStandIn server, which is started once for the class. The first test checks
 * the More menu's switch, books an appointment so a confirmation notification exists, opens it
 * from the bell, and then confirms "Clear all". The second puts a shared-report notification into
 * the DBAdapter cache, opens it, and checks that its Download starts DownloadService with the
 * report's link.
 */
package com.valderix.core.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.valderix.AppRun;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.NotificationSRO;
import com.valderix.core.ui.activity.AppointmentListActivityTest;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.DownloadService;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Collections;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    @BeforeClass
    public static void server() {
        // Runs before any test creates the app, as startServer requires.
        AppRun.startServer();
    }

    /**
     * A new user's notifications are not stopped (the More menu's switch is off); the home screen's bell opens
     * the notifications, an appointment's opens that appointment, and "Clear all" marks every one read.
     */
    @Test
    public void theBellOpensNotificationsWhoseAppointmentOpensAndClearAllMarksThemRead() throws IOException {
        AppRun run = new AppRun();
        run.signIn("9876500052");
        Activity home = null;
        // Keeps the last HomeScreenActivity the sign-in reached. If none was reached, home stays
        // null and the next line throws.
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = screen;
        home.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        assertFalse(((CompoundButton) home.findViewById(R.id.switch_stopNotification)).isChecked());
        home.onBackPressed();
        run.settle(500);

        // startTime is tomorrow at 19:30 in the device's zone, as epoch milliseconds. The auth
        // token is URL-encoded so its characters survive the query string. This booking yields the
        // confirmation text searched for below.
        AppointmentListActivityTest.book("doctorProfileSlug=asha-mehta&uclmCode=D1-CL1&startTime=" + LocalDate.now().plusDays(1).atTime(LocalTime.of(19, 30))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + "&patientName=Test+Patient&authToken="
                + URLEncoder.encode(AppPreferences.getAuthToken(home), "UTF-8"));
        home.findViewById(R.id.frmLyt_notifications).performClick();
        // settle returns the last screen opened, which must be the one the bell started.
        Activity list = run.settle(3000);
        assertEquals(NotificationsActivity.class, list.getClass());
        ListView rows = list.findViewById(R.id.list_notifications);
        View appointment = null;
        // getChildCount counts only the rows laid out on screen, so the appointment row must be
        // among them.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.find(rows.getChildAt(i), "Your appointment with Dr. Asha Mehta at Saket Family Clinic is confirmed.") != null) appointment = rows.getChildAt(i);
        }
        assertNotNull(AppRun.visibleTexts(list).toString(), appointment);
        rows.performItemClick(appointment, rows.getPositionForView(appointment), 0);
        assertEquals(NewAppointmentDetailActivity.class, run.settle(3000).getClass());

        // A PopupMenu supplies an empty Menu that onCreateOptionsMenu can fill, so Clear all can
        // be found and selected directly.
        Menu menu = new PopupMenu(list, list.getWindow().getDecorView()).getMenu();
        list.onCreateOptionsMenu(menu);
        MenuItem clearAll = menu.findItem(R.id.action_clearAll);
        assertNotNull(clearAll);
        list.onOptionsItemSelected(clearAll);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle(2000);

        // requestedPaths records the paths the server was asked for. The count saved in
        // AppPreferences must drop to zero too.
        assertTrue(ApiStandIn.requestedPaths().contains("v2/update/all/notification/markAsRead"));
        assertEquals(0, AppPreferences.getNotificationCount(list));
    }

    /** A clinic's report that the doctor shared opens from its notification, and its Download fetches the report's link. */
    @Test
    public void aReportSharedByTheDoctorDownloadsFromItsSecureLink() {
        AppRun run = new AppRun();
        run.signIn("9876500001");
        Application app = RuntimeEnvironment.getApplication();
        NotificationSRO shared = new NotificationSRO();
        shared.setCode("N9001");
        shared.setNotificationType("documentSharingByDoctor");
        shared.setContent("Your doctor shared a report with you");
        // The expected link is built from ggCode and ggDocumentId: GG501 and 1 give
        // media/GG501_1.png.
        shared.setPayload("{\"shareType\":\"sg\",\"ggCode\":\"GG501\",\"ggDocumentId\":\"1\"}");
        // the notification as the screen's cache holds it (reading the cache first creates its table)
        DBAdapter cache = new DBAdapter(app);
        cache.getAllNotifications();
        cache.insertNotificationData(Collections.singletonList(shared));
        // the cached row is tapped before the screen's own refresh of the list has come back
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, new Intent()).create().start().resume().get();
        ListView rows = list.findViewById(R.id.list_notifications);
        // The activity was built without being made visible, so the row for position 0 is made
        // directly from the adapter rather than taken from laid-out children.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        run.settle(2000);

        // The latest dialog is the document viewer. Its options button opens the popup window used
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_docviewer_options).performClick();
        // Emptying the started-service queue here leaves getNextStartedService below with only
        // what the download tap starts.
        while (shadowOf(app).getNextStartedService() != null) {
            // services the sign-in started
        }
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.button_options_download).performClick();
        run.settle(2000);
        Intent download = shadowOf(app).getNextStartedService();
        assertNotNull(download);
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The URL is the assertion message, so a failure shows the link actually requested.
        assertTrue(download.getStringExtra("url"), download.getStringExtra("url").endsWith("media/GG501_1.png"));
    }
}
