/*
 * Checks two ways into the public question-and-answer screens. In the first, a question the user
 * posts publicly appears in PublicAnswerActivity's list and opens its thread in
 * NewSelfQuestionDetailActivity. In the second, a tapped answer push opens
 * SelfanswerDescriptionActivity, whose follow-up button shows a question form. The ask helper
 * posts to the same server, started once for the class, and drops the reply body.
 */
package com.valderix.core.ui.qna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.SelfanswerDescriptionActivity;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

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
public class PublicAnswerActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void myPublicQuestionIsListedAndOpensItsThread() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500026");
        Application app = RuntimeEnvironment.getApplication();
        String question = "Is it safe to take paracetamol and ibuprofen on the same day for a headache?";
        // makePrivate=false is what puts the question in the public list rather than among the
        // private consultations.
        ask(AppPreferences.getAuthToken(app), "question=" + URLEncoder.encode(question, "UTF-8") + "&makePrivate=false");

        Activity screen = run.launch(PublicAnswerActivity.class, new Intent(app, PublicAnswerActivity.class));
        run.settle(3000);
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).contains(question));
        ListView list = screen.findViewById(R.id.list_question_answer);
        // Row 0 is expected to be the question just posted, since this user posts only that one.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Activity thread = run.settle(3000);

        assertEquals(NewSelfQuestionDetailActivity.class, thread.getClass());
        assertTrue(AppRun.visibleTexts(thread).toString(), AppRun.visibleTexts(thread).contains(question));
    }

    /** The push of a doctor's answer opens it, with the doctor's consultations to ask a follow-up question through. */
    @Test
    public void answersPushOpensItWithFollowUpChoices() {
        AppRun run = new AppRun();
        run.signIn("9876500126");
        // AppRun.push returns the intent a tap on the resulting notification would send. The
        // payload's message and answer codes decide which thread the answer screen loads, and the
        // assertion below expects that thread's question text.
        Intent tapped = run.push("anotherAnswer", "Dr. Asha Mehta answered your question", "N126",
                "{\"messageType\":\"public\",\"messageCode\":\"HS6\",\"answerCode\":\"HS6-A\",\"personPrefix\":\"Dr.\",\"personName\":\"Asha Mehta\"}");
        Activity answer = run.launch(SelfanswerDescriptionActivity.class, tapped);
        run.settle(3000);
        assertTrue(AppRun.visibleTexts(answer).toString(), AppRun.visibleTexts(answer).contains("Is it safe to exercise with diabetes?"));
        // The button label joins the payload's personPrefix and personName, so the label changes
        // if the payload does.
        AppRun.tap(answer, "Ask Dr. Asha Mehta");
        run.settle(1000);
        // The form is found by its fragment tag, so the check fails if the app shows it under a
        // different tag.
        assertNotNull("no follow-up question form", ((FragmentActivity) answer).getSupportFragmentManager().findFragmentByTag("ask_question_dialog"));
    }

    /**
     * Same POST as the call helpers in the other classes, fixed to ask/question. The body is read
     * fully and discarded, and an HTTP error status still makes getInputStream throw.
     */
    private static void ask(String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiStandIn.baseUrl() + "ask/question").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write((form + "&authToken=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }
}
