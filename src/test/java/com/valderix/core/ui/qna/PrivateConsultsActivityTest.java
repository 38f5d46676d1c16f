/*
 * Drives the private consultation screens end to end under Robolectric. Each test signs in,
 * creates a private question with a direct POST to the server started once for the class, then
 * opens PrivateConsultsActivity or MessageActivity. It then checks the screen, the server's copy
 * of the conversation or the local RavenStorage. The call helper posts form fields plus the auth
 * token and parses the JSON reply. That reply gives the tests the conversationCode which the chat
 * link and the message query both need.
 */
package com.valderix.core.ui.qna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.View.FragmentChat;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.object.QuestionSRO;
import com.valderix.phoenix.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.ApiStandIn;

/** Chat with the doctor of a consultation, opened from the list of private consultations or its link. */
@RunWith(RobolectricTestRunner.class)
public class PrivateConsultsActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void consultationChatShowsItsMessagesAndStoresTheReply() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500025");
        Application app = RuntimeEnvironment.getApplication();
        String token = AppPreferences.getAuthToken(app);
        String question = "I get a rash on my arms every time I go out in the sun. What could cause it?";
        // The question is created over HTTP, not through the UI. makePrivate=true with a doctor
        // slug makes it a private consultation, and the reply's conversationCode names it in later
        // calls.
        String code = call("ask/question", token, "question=" + URLEncoder.encode(question, "UTF-8")
                + "&makePrivate=true&slug=asha-mehta").getString("conversationCode");

        Activity screen = run.launch(PrivateConsultsActivity.class, new Intent(app, PrivateConsultsActivity.class));
        run.settle(3000);
        ListView list = screen.findViewById(R.id.list_question_answer);
        // Clicking through the ListView itself calls the list's item-click listener with row 0's
        // view, position and id, as a real tap would.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // The Activity that settle returns is taken as the screen now in front, so the class check
        // proves the row opened the chat.
        Activity chat = run.settle(3000);
        assertEquals(MessageActivity.class, chat.getClass());
        assertTrue(AppRun.visibleTexts(chat).toString(), AppRun.visibleTexts(chat).contains(question));

        ((EditText) chat.findViewById(R.id.tv_chat_message)).setText("It itches most in the evening.");
        // The typed text is sent with button_chat_audio. The check below reads the server's copy,
        // so it passes only if the message went out, not merely if it was drawn.
        chat.findViewById(R.id.button_chat_audio).performClick();
        run.settle(3000);

        // The server's message list is searched as raw JSON text, so only the presence of the
        // reply's text matters, not the format of the message.
        String stored = call("v2/get/conversation/messages", token, "conversationCode=" + code).toString();
        assertTrue(stored, stored.contains("It itches most in the evening."));
    }

    @Test
    public void fileChosenInTheChatIsSentAndShownInIt() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500125");
        Application app = RuntimeEnvironment.getApplication();
        String token = AppPreferences.getAuthToken(app);
        String code = call("ask/question", token, "question=" + URLEncoder.encode("Please look at my blood test report, my sugar was high.", "UTF-8")
                + "&makePrivate=true&slug=asha-mehta").getString("conversationCode");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Opening MessageActivity with an ACTION_VIEW link whose last path segment is the code
        // skips the consultation list entirely.
        Activity chat = run.launch(MessageActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.healthapp.example/conversation/" + code)));
        run.settle(3000);

        chat.findViewById(R.id.button_chat_upload).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The menu entry is chosen by position 2. If the menu's order changes, this picks a
        // different action.
        menu.getListView().performItemClick(null, 2, 2); // "Choose file"
        // Robolectric records started activities instead of running them, so the picker intent is
        // read from the shadow and answered by hand below.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File report = new File(app.getFilesDir(), "report.pdf");
        // The file only has to exist under the app's files directory so that Uri.fromFile gives a
        // readable file URI. The test never parses its bytes.
        Files.write(report.toPath(), "%PDF-1.4 blood sugar 180 mg/dL".getBytes(StandardCharsets.UTF_8));
        // Delivers RESULT_OK with the file's URI as if the picker had returned it, which runs the
        // chat's onActivityResult path.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));
        run.settle(4000);

        String stored = call("v2/get/conversation/messages", token, "conversationCode=" + code).toString();
        // The raw JSON is matched for mediaType file with no spaces around the colon, so the check
        // depends on how the server writes that key.
        assertTrue(stored, stored.contains("\"mediaType\":\"file\""));
        RecyclerView messages = chat.findViewById(R.id.listView_chat_messages);
        // The last adapter position is the newest message. findViewByPosition returns null when
        // that row is not laid out, which would fail the next line with a NullPointerException.
        View last = messages.getLayoutManager().findViewByPosition(messages.getAdapter().getItemCount() - 1);
        // A file message must show the thumbnail view, the same view the video test taps.
        assertEquals(View.VISIBLE, last.findViewById(R.id.imgVw_videoThumb).getVisibility());
    }

    @Test
    public void turnedChatShowsItsConversationOnce() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500225");
        Application app = RuntimeEnvironment.getApplication();
        String code = call("ask/question", AppPreferences.getAuthToken(app), "question=" + URLEncoder.encode("My knee hurts when I climb stairs.", "UTF-8")
                + "&makePrivate=true&slug=asha-mehta").getString("conversationCode");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5ec0de1d0a1d0001");
        // The activity is built through an ActivityController instead of AppRun.launch because
        // recreate below needs the controller. setup runs create, start, resume and visible.
        ActivityController<MessageActivity> chat = Robolectric.buildActivity(MessageActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.healthapp.example/conversation/" + code))).setup();
        run.settle(3000);

        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change does. A fragment restored from state plus one added again in
        // onCreate would make two.
        chat.recreate(); // the phone is turned
        run.settle(3000);

        int chats = 0;
        // chat.get() returns the new instance after recreate, so the fragments counted belong to
        // the recreated screen.
        for (Fragment shown : chat.get().getSupportFragmentManager().getFragments()) {
            if (shown instanceof FragmentChat) chats++;
        }
        // Zero would mean the chat was lost on recreation, and two would mean it was added twice.
        assertEquals(1, chats);
    }

    @Test
    public void videoInTheChatCanBeTappedOnAPhoneWithoutAVideoPlayer() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500225");
        Application app = RuntimeEnvironment.getApplication();
        String token = AppPreferences.getAuthToken(app);
        String code = call("ask/question", token, "question=" + URLEncoder.encode("My child coughs at night, I took a short video.", "UTF-8")
                + "&makePrivate=true&slug=asha-mehta").getString("conversationCode");
        // The video reply with empty text is posted straight to the server, so the chat opens with
        // a video as its last message. Its mediaPath points at a file on that same server.
        call("reply/private/conversation", token, "conversationCode=" + code + "&content=&mediaType=video&mimeType=video%2Fmp4&mediaPath="
                + URLEncoder.encode(ApiStandIn.baseUrl() + "media/file/cough.mp4", "UTF-8"));
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // as on a phone with no video player. The tap below therefore fails the test unless the
        // chat handles that case.
        shadowOf(app).checkActivities(true);
        Activity chat = run.launch(MessageActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.healthapp.example/conversation/" + code)));
        run.settle(3000);

        RecyclerView messages = chat.findViewById(R.id.listView_chat_messages);
        View last = messages.getLayoutManager().findViewByPosition(messages.getAdapter().getItemCount() - 1);
        last.findViewById(R.id.imgVw_videoThumb).performClick();
        // The chat must still be the screen in front after the tap, meaning no crash and no other
        // activity opened.
        assertEquals(chat, run.settle(1000));
    }

    /** The list kept for when the phone is offline gives back the last message's time and the doctor's degrees. */
    @Test
    public void savedConsultationKeepsItsLastMessageTimeAndItsDoctorsDegrees() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500325");
        Application app = RuntimeEnvironment.getApplication();
        // The time is taken before the question is posted, so the stored last-message time must
        // fall between this value and the moment of the check.
        long asked = System.currentTimeMillis();
        call("ask/question", AppPreferences.getAuthToken(app), "question=" + URLEncoder.encode("I have had a dry cough for two weeks.", "UTF-8")
                + "&makePrivate=true&slug=asha-mehta");
        // The list screen is opened only so that it loads the consultations. The checks read them
        // back from RavenStorage, not from the screen.
        run.launch(PrivateConsultsActivity.class, new Intent(app, PrivateConsultsActivity.class));
        run.settle(3000);

        RavenStorage saved = new RavenStorage(app);
        Cursor rows = saved.getAllConversations(true);
        // Row 0 is taken as this question, since this user asks nothing else in the shown tests.
        QuestionSRO consultation = saved.parsePrivateConversationsCursor(rows).get(0);
        // The cursor is closed once it is parsed, before any assertion can throw.
        rows.close();
        long created = consultation.getLastMessage().getCreated();
        // A time stored in seconds would be about a thousand times smaller than asked and would
        // fail the lower bound.
        assertTrue(String.valueOf(created), created >= asked && created <= System.currentTimeMillis());
        assertEquals("MBBS, MD", consultation.getTo().getDegrees());
    }

    /**
     * Posts the form to baseUrl plus path, with the token appended as one more encoded field. Only
     * the token is encoded here, so callers pass an already URL-encoded form. getInputStream
     * throws for an HTTP error status, so a failed call fails the test.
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
            // The whole body is read and parsed as one JSON object. A reply that is an array or
            // not JSON at all throws JSONException.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
