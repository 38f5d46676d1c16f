/*
 * Drives the video slot screen under Robolectric against the local API server, using ApiStandIn's
 * log of requested paths to see which calls were made. In the first test the patient books the
 * first offered slot and the screen, opened again, no longer offers it. The server's notification
 * for that booking then opens the appointment detail, and cancelling there must send the video
 * cancel request and close the screen. In the second test the selected slot is booked under the
 * same token by a direct HTTP call before Continue is pressed; the app must then warn with a toast
 * and stay open.
 */
package com.valderix.im4a.patientqna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.AppointmentDetailActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoSchedulerActivityTest {

    /**
     * JUnit runs this once, before any test of the class, so the server is up before signIn and
     * the direct HTTP calls.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void patientPicksAVideoSlotAndBooksIt() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500029");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSchedulerActivity.class);
        intent.putExtra("doctorProfileSlug", "asha-mehta");
        intent.putExtra("is_from_patient", true);
        intent.putExtra("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.TIMESLOT_FRAGMENT);
        intent.putExtra("is_schedule_enabled", true);
        intent.putExtra("consultationType", "V");
        Activity screen = run.launch(VideoSchedulerActivity.class, intent);
        run.settle(3000);

        ViewGroup slots = screen.findViewById(R.id.lnrLyt_timeSlots);
        assertTrue(slots.getChildCount() > 0);
        // The label of the clicked slot is kept so the relaunched screen can be checked for it.
        String slot = ((android.widget.TextView) slots.getChildAt(0)).getText().toString();
        slots.getChildAt(0).performClick();
        run.settle(2000);
        screen.findViewById(R.id.btn_continue).performClick();
        run.settle(3000);

        assertTrue(ApiStandIn.requestedPaths().contains("book/video/appointment"));
        // A fresh screen from the same intent; requiring more than three visible texts ensures its
        // content has loaded, so the absence check below cannot pass on an empty screen.
        Activity again = run.launch(VideoSchedulerActivity.class, intent);
        run.settle(3000);
        List<String> offered = AppRun.visibleTexts(again);
        assertTrue(offered.size() > 3);
        assertFalse(slot + " is still offered", offered.contains(slot));

        // the booked call's push opens its detail: a video call, with no directions, cancelled as a video call
        JSONObject pushed;
        try (InputStream in = new URL(ApiStandIn.baseUrl() + "get/notifications?authToken=" + URLEncoder.encode(AppPreferences.getAuthToken(again), "UTF-8")).openStream()) {
            // Only entry 0 of notificationSROs is used, taken to be this booking's notification.
            pushed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getJSONArray("notificationSROs").getJSONObject(0);
        }
        // The notification's type, content, code and payload go to run.push, and the intent it
        // returns opens the detail screen.
        Activity detail = run.launch(AppointmentDetailActivity.class, run.push(pushed.getString("notificationType"), pushed.getString("content"), pushed.getString("code"), pushed.getString("payload")));
        run.settle(3000);
        assertEquals(View.GONE, detail.findViewById(R.id.button_appointment_directions).getVisibility());
        // The path count is recorded here so that only requests made after the cancel click are
        // searched, and the earlier booking request cannot satisfy the check.
        int before = ApiStandIn.requestedPaths().size();
        detail.findViewById(R.id.button_appointment_cancel).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle(3000);
        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.subList(before, paths.size()).contains("cancel/video/appointment"));
        // A successful cancel must also close the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void slotBookedFromAnotherPhoneMeanwhileIsNotReportedAsBooked() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500129");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSchedulerActivity.class);
        intent.putExtra("doctorProfileSlug", "asha-mehta");
        intent.putExtra("is_from_patient", true);
        intent.putExtra("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.TIMESLOT_FRAGMENT);
        intent.putExtra("is_schedule_enabled", true);
        intent.putExtra("consultationType", "V");
        Activity screen = run.launch(VideoSchedulerActivity.class, intent);
        run.settle(3000);
        ((ViewGroup) screen.findViewById(R.id.lnrLyt_timeSlots)).getChildAt(0).performClick();
        run.settle(2000);

        // the same slot is taken on another phone before this one confirms it
        String auth = "&authToken=" + URLEncoder.encode(AppPreferences.getAuthToken(screen), "UTF-8");
        long start;
        try (InputStream in = new URL(ApiStandIn.baseUrl() + "get/doctor/video/timeSlots?doctorProfileSlug=asha-mehta" + auth).openStream()) {
            // Entry 0 of the server's slot list is taken to be the slot clicked above.
            start = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("timeSlots").getJSONObject(0).getLong("startTime");
        }
        // Opening and closing the stream sends the booking as a GET; the answer is not read.
        new URL(ApiStandIn.baseUrl() + "book/video/appointment?doctorProfileSlug=asha-mehta&startTime=" + start + auth).openStream().close();
        screen.findViewById(R.id.btn_continue).performClick();
        run.settle(3000);

        assertEquals("This slot has just been booked. Please choose another one", ShadowToast.getTextOfLatestToast());
        // The screen must stay open so the patient can choose another slot.
        assertFalse(screen.isFinishing());
    }
}
