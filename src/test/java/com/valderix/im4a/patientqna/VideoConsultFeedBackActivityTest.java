/*
 * Checks under Robolectric that a finished video consultation is rated exactly once. Booking, call
 * start and the final re-rating go to the API server over direct HTTP through call(), while the
 * app is driven through AppRun. The feedback code from the call start is stored with a pending
 * flag in preferences, and the splash screen must then open the rating screen. Rating there must
 * show a thank-you dialog and clear the flag, and the server must then refuse a second rating of
 * the same code.
 */
package com.valderix.im4a.patientqna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.SplashActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.phoenix.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoConsultFeedBackActivityTest {

    /**
     * JUnit runs this once, before any test of the class, so the server is up before signIn and
     * the direct HTTP calls.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void finishedVideoConsultIsRatedOnce() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500031");
        Application app = RuntimeEnvironment.getApplication();
        String token = AppPreferences.getAuthToken(app);
        // Slot 0's startTime is booked next, so that the later initCall with this doctor returns a
        // feedbackMessageCode.
        JSONArray slots = call("get/doctor/video/timeSlots", token, "doctorProfileSlug=meera-iyer").getJSONArray("timeSlots");
        call("book/video/appointment", token, "doctorProfileSlug=meera-iyer&startTime=" + slots.getJSONObject(0).getLong("startTime"));
        String code = call("video/initCall", token, "doctorUid=D3").getString("feedbackMessageCode");
        // what the video call screen leaves behind when the call ends; the rating is asked at the app's next start
        RavenPreferences.setVideoFeedBackPending(app, true);
        RavenPreferences.setCurrentVideoConsultationCode(app, code + ",125000");

        run.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        run.settle(15000);
        // The rating screen is looked up among every screen the run opened rather than taken from
        // launch, because launch returns the splash screen; an AssertionError fails the test if
        // none was opened.
        Activity screen = run.screens.stream().filter(a -> a instanceof VideoConsultFeedBackActivity).findFirst()
                .orElseThrow(() -> new AssertionError("no rating screen at start"));
        // The duration appended to the code at setup, 125000, must appear as 125 s, that is 2 min
        // and 5 s.
        assertTrue(AppRun.visibleTexts(screen).contains("2 mins 5 sec"));
        screen.findViewById(R.id.lnrLyt_helpful).performClick();
        screen.findViewById(R.id.btn_continue).performClick();
        // The dialog and preference checks below are made only after this settle.
        run.settle(2000);

        assertEquals(screen.getString(R.string.thank_you_for_sharing_your_feedback),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(RavenPreferences.isVideoFeedBackPending(app));
        // The same code rated again directly must be refused with 409, which shows that the app's
        // own rating was stored and that the app sent it at most once.
        assertEquals(409, status(call("rate/message", token, "messageCode=" + code + "&rating=Good")));
    }

    /**
     * optInt gives 0 when status has no code, so a missing code fails the assertEquals instead of
     * throwing here.
     */
    private static int status(JSONObject answer) throws Exception {
        return answer.getJSONObject("status").optInt("code");
    }

    /**
     * Only the token is URL-encoded; callers pass form pairs whose values need no encoding.
     */
    private static JSONObject call(String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiStandIn.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write((form + "&authToken=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // For codes of 400 and above, getInputStream throws, so the error stream is read instead;
        // this lets a 409 answer's JSON body still be parsed and its status checked.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream i = in) {
            return new JSONObject(new String(i.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
