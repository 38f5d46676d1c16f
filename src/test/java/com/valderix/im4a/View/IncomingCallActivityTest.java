/*
 * Drives the incoming video call screen. A call whose expiryTime is the current time can be
 * accepted, which opens VideoCallActivity; that activity starts and ends the call through the
 * server, and the booking then shows under past appointments. A call four minutes old shows only a
 * missed-call line with the accept control gone. The payload extra is a JSON string holding the
 * doctor's uid, prefix, name and expiryTime in milliseconds. call posts form fields with the auth
 * token and parses the JSON reply.
 */
package com.valderix.im4a.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.AppointmentListActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void acceptedCallJoinsTheBookedVideoConsultAndHangsUp() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500030");
        Application app = RuntimeEnvironment.getApplication();
        String token = AppPreferences.getAuthToken(app);
        // The doctor's free slots are read and the first one is booked, so an empty slot list
        // throws on getJSONObject(0).
        JSONArray slots = call("get/doctor/video/timeSlots", token, "doctorProfileSlug=asha-mehta").getJSONArray("timeSlots");
        call("book/video/appointment", token, "doctorProfileSlug=asha-mehta&startTime=" + slots.getJSONObject(0).getLong("startTime"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);

        JSONObject payload = new JSONObject().put("doctorUid", "D1").put("personPrefix", "Dr.").put("personName", "Asha Mehta")
                .put("expiryTime", System.currentTimeMillis());
        Activity ringing = run.launch(IncomingCallActivity.class, new Intent(app, IncomingCallActivity.class)
                .putExtra("payload", payload.toString()));
        assertTrue(AppRun.visibleTexts(ringing).toString(), AppRun.visibleTexts(ringing).contains("Video call with Dr. Asha Mehta"));
        // tv_button_continue is the accept control, and the missed-call test checks that it is
        // gone.
        ringing.findViewById(R.id.tv_button_continue).performClick();
        Activity callScreen = run.settle(3000);

        assertEquals(VideoCallActivity.class, callScreen.getClass());
        // requestedPaths covers the whole run, so this shows initCall reached the server at some
        // point.
        assertTrue(ApiStandIn.requestedPaths().contains("video/initCall"));
        // ib_connection_state ends the call, after which the activity must be finishing and the
        // server must have received endCall.
        callScreen.findViewById(R.id.ib_connection_state).performClick();
        run.settle(2000);
        assertTrue(callScreen.isFinishing());
        assertTrue(ApiStandIn.requestedPaths().contains("video/endCall"));

        // Account -> Appointments: the finished call is under PAST, not UPCOMING
        Activity list = run.launch(AppointmentListActivity.class, new Intent(app, AppointmentListActivity.class));
        run.settle(3000);
        // For each tab, finding the doctor must equal whether its pastAppointment argument says
        // past, so the doctor appears in the past tab and in no other. A tab fragment without
        // arguments would throw here.
        for (Fragment tab : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            assertEquals(tab.getArguments().toString(), "pastAppointment".equals(tab.getArguments().getString("pastAppointment")),
                    AppRun.find(tab.requireView(), "Dr. Asha Mehta") != null);
        }
    }

    @Test
    public void callOlderThanTwoMinutesShowsAsMissed() throws Exception {
        // There is no sign-in here, since showing a missed call depends only on the payload.
        AppRun run = new AppRun();
        Application app = RuntimeEnvironment.getApplication();
        JSONObject payload = new JSONObject().put("doctorUid", "D1").put("personPrefix", "Dr.").put("personName", "Asha Mehta")
                .put("expiryTime", System.currentTimeMillis() - 4 * 60 * 1000);
        Activity ringing = run.launch(IncomingCallActivity.class, new Intent(app, IncomingCallActivity.class)
                .putExtra("payload", payload.toString()));

        assertEquals(View.GONE, ringing.findViewById(R.id.tv_button_continue).getVisibility());
        // The missed line is the string resource, a space, then the payload's prefix and name
        // joined by a space.
        assertTrue(AppRun.visibleTexts(ringing).contains(ringing.getString(R.string.you_have_missed_call) + " Dr. Asha Mehta"));
    }

    /**
     * The form must already be URL-encoded because only the token is encoded here, and an HTTP
     * error status makes getInputStream throw.
     */
    private static JSONObject call(String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiStandIn.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write((form + "&authToken=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
