/*
 * Drives the instant-connect waiting screen against the server AppRun starts. Each test signs in
 * and creates a consultation directly over HTTP with the private call helper. It then opens the
 * waiting screen from a view link ending in the conversation code. The first test books a video
 * slot and broadcasts the doctor's acceptance, expecting the chat and then the video call on top
 * of it. The second lets the wait run out and follows Retry to the transfer screen.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.View.videocall.NewVideoCallActivity;
import com.valderix.phoenix.R;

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

/** An instant-connect consultation waits for its doctor and opens the chat once the doctor takes it; a video one joins its call. */
@RunWith(RobolectricTestRunner.class)
public class ConnectingDoctorActvityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void instantConsultWaitsForTheDoctorThenOpensTheChat() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500024");
        Application app = RuntimeEnvironment.getApplication();
        String question = "My son has had a high fever since this morning and is not eating. What should I do now?";
        String token = AppPreferences.getAuthToken(app);
        // The question is URL-encoded here because call sends the form exactly as given.
        // packageType IC with consultationType V asks for a video instant consult, and the
        // returned conversationCode ties every later step to this conversation.
        String code = call("ask/question", token, "question=" + URLEncoder.encode(question, "UTF-8")
                + "&makePrivate=true&slug=asha-mehta&packageType=IC&consultationType=V").getString("conversationCode");
        // The startTime of the first offered slot is booked on the next line, so the conversation
        // has a video appointment before the waiting screen opens.
        long slot = call("get/doctor/video/timeSlots", token, "doctorProfileSlug=asha-mehta").getJSONArray("timeSlots").getJSONObject(0).getLong("startTime");
        call("book/video/appointment", token, "conversationCode=" + code + "&startTime=" + slot);
        // Granted beforehand so the call screen opens without asking for camera, microphone or
        // Bluetooth.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);

        Activity waiting = run.launch(ConnectingDoctorActvity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.healthapp.example/ic/connect/doctor/" + code)));
        run.settle(2000);
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/ic/connecting/details"));
        assertTrue(AppRun.visibleTexts(waiting).toString(), String.join(" ", AppRun.visibleTexts(waiting)).contains("Asha"));

        // the doctor takes the consultation (the push the app receives)
        app.sendBroadcast(new Intent(ConnectingDoctorActvity.INTENT_ACTION_IC_ACCEPTED_CALL).setPackage(app.getPackageName()));
        // settle returns the screen in front after the wait, here the video call. The chat that
        // launched it is therefore one below the top of run.screens.
        Activity callScreen = run.settle(6000);
        Activity chat = run.screens.get(run.screens.size() - 2);

        assertTrue(waiting.isFinishing());
        assertEquals(MessageActivity.class, chat.getClass());
        assertTrue(AppRun.visibleTexts(chat).toString(), AppRun.visibleTexts(chat).contains(question));

        // a video consultation (booked for the conversation): the chat joins its call, camera and microphone already allowed
        assertEquals(NewVideoCallActivity.class, callScreen.getClass());
        assertFalse("the call ended", callScreen.isFinishing());
        assertTrue(AppRun.visibleTexts(callScreen).toString(), AppRun.visibleTexts(callScreen).contains("Video call with Dr. Asha Mehta"));
    }

    /** The doctor does not take the question within the wait: Retry tells the doctor declined and offers the other instant doctors. */
    @Test
    public void retryAfterTheWaitOffersTheOtherDoctors() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500124");
        Application app = RuntimeEnvironment.getApplication();
        String code = call("ask/question", AppPreferences.getAuthToken(app), "question=" + URLEncoder.encode("I have had a sore throat and a mild fever for three days. Do I need antibiotics?", "UTF-8")
                + "&makePrivate=true&slug=asha-mehta&packageType=IC&consultationType=T").getString("conversationCode");
        Activity waiting = run.launch(ConnectingDoctorActvity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.healthapp.example/ic/connect/doctor/" + code)));
        View retry = waiting.findViewById(R.id.btn_retry);
        // Polls with one-second settles for at most 90 seconds of wall-clock time and stops as
        // soon as Retry is shown. The assert below then tells a timeout apart from success.
        for (long end = System.currentTimeMillis() + 90_000; !retry.isShown() && System.currentTimeMillis() < end; ) run.settle(1000);
        assertTrue("no Retry after the wait", retry.isShown());

        retry.performClick();
        Activity transfer = run.settle(3000);
        assertEquals(InstantConnectTranferDocActivity.class, transfer.getClass());
        String offered = String.join(" ", AppRun.visibleTexts(transfer));
        assertTrue(offered, offered.contains("Meera Iyer"));
        // The doctor who let the wait lapse, Asha Mehta, must be missing from the offer, while
        // another instant doctor is present.
        assertFalse(offered, offered.contains("Asha Mehta"));
    }

    /**
     * Posts a form-encoded body to the server's base URL plus path, with the auth token appended
     * as one more field, and parses the reply as JSON. The form must be non-empty and already
     * encoded, because only the token is encoded here. An error status makes getInputStream throw,
     * which fails the test.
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
