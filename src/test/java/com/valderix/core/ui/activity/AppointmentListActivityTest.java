/*
 * Checks that a booked appointment appears in the appointment list and can be cancelled from it.
 * The booking is made before the list screen opens, with a plain HTTP request through book that
 * carries the signed-in user's auth token. The cancel is then checked twice: by the recorded
 * cancel/appointment request, and by reading past appointments straight from the server.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class AppointmentListActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void upcomingAppointmentIsListedAndCancelled() throws IOException {
        AppRun run = new AppRun();
        // Epoch millis for 09:00 local time two days ahead, so the slot is in the future whatever
        // day the test runs.
        long inTwoDays = LocalDate.now().plusDays(2).atTime(LocalTime.of(9, 0)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        run.signIn("9811100040");
        // signIn must come first so that an auth token is stored; the token is URL-encoded because
        // it goes into a query string.
        book("doctorProfileSlug=asha-mehta&uclmCode=D1-CL1&startTime=" + inTwoDays + "&patientName=Test+Patient&authToken="
                + URLEncoder.encode(AppPreferences.getAuthToken(RuntimeEnvironment.getApplication()), "UTF-8"));
        // Sets a 4000dp-tall screen, so the list can lay out its rows for the lookups below
        // without scrolling.
        RuntimeEnvironment.setQualifiers("w400dp-h4000dp");
        Activity list = run.launch(AppointmentListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppointmentListActivity.class));
        run.settle(6000);
        List<String> texts = AppRun.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Saket Family Clinic"));
        assertTrue(texts.toString(), texts.contains("Confirmed"));
        list.findViewById(com.valderix.phoenix.R.id.lnrLyt_cancel).performClick();
        // The cancel click shows a confirming AlertDialog, and its positive button is what sends
        // the cancel request.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("cancel/appointment"));
        String token = URLEncoder.encode(AppPreferences.getAuthToken(RuntimeEnvironment.getApplication()), "UTF-8");
        try (InputStream in = new URL(ApiStandIn.baseUrl() + "v2/get/appointments?getPastAppointments=true&authToken=" + token).openStream()) {
            String past = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // After the cancel, the appointment comes back among past appointments with status CAN
            // in the JSON body.
            assertTrue(past, past.contains("\"status\":\"CAN\""));
        }
    }

    /** Books for the signed-in user through the stand-in server directly (BookAppointmentActivityTest runs the booking screens). */
    public static void book(String query) throws IOException {
        // The query is appended exactly as given, so callers encode its values. The calling test
        // fails unless the response body has an appointmentId key.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiStandIn.baseUrl() + "book/appointment?" + query).openConnection();
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("\"appointmentId\""));
        }
    }
}
