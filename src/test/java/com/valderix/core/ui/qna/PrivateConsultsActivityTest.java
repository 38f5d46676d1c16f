package com.valderix.core.ui.qna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.View.MessageActivity;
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

/** Job 25: chat with the doctor of a consultation, opened from the list of private consultations. */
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
        String code = call("ask/question", token, "question=" + URLEncoder.encode(question, "UTF-8")
                + "&makePrivate=true&slug=asha-mehta").getString("conversationCode");

        Activity screen = run.launch(PrivateConsultsActivity.class, new Intent(app, PrivateConsultsActivity.class));
        run.settle(3000);
        ListView list = screen.findViewById(R.id.list_question_answer);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Activity chat = run.settle(3000);
        assertEquals(MessageActivity.class, chat.getClass());
        assertTrue(AppRun.visibleTexts(chat).toString(), AppRun.visibleTexts(chat).contains(question));

        ((EditText) chat.findViewById(R.id.tv_chat_message)).setText("It itches most in the evening.");
        chat.findViewById(R.id.button_chat_audio).performClick();
        run.settle(3000);

        String stored = call("v2/get/conversation/messages", token, "conversationCode=" + code).toString();
        assertTrue(stored, stored.contains("It itches most in the evening."));
    }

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
