/*
 * Robolectric test that opens a public question by its code without signing in. It checks the
 * question text, the answer count and the start of the answer, then rates the answer and reopens
 * the screen to confirm that the rating option is gone.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void publicQuestionShowsTheDoctorsAnswerWhichCanBeRatedOnce() {
        AppRun run = new AppRun();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        // The screen reads which question to show from the question_code extra; the texts asserted
        // below belong to HS3.
        intent.putExtra("question_code", "HS3");
        Activity screen = run.launch(QuestionDetailActivity.class, intent);
        run.settle(4000);

        List<String> texts = AppRun.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("My child has a mild fever. When should I see a doctor?"));
        assertTrue(texts.toString(), texts.contains("1 Answer"));
        // The answer is matched only by its opening words, so any longer text after them does not
        // affect the test.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Keep the child hydrated")));

        screen.findViewById(R.id.txtVw_rateYes).performClick();
        run.settle(2000);
        // Relaunching with the same intent builds a new screen that loads the question again, so
        // the check below does not depend on the first screen's state.
        Activity again = run.launch(QuestionDetailActivity.class, intent);
        run.settle(3000);
        // The hidden Yes option shows the rating was kept and can be given only once.
        assertEquals(View.GONE, again.findViewById(R.id.txtVw_rateYes).getVisibility());
    }
}
