/*
 * Test of a survey offered on a diabetes tip, plus helpers that find and click views by text. The
 * test opens the tip from the feed page and lets time pass until the survey screen opens. It
 * answers each question card in turn and taps Next. It then checks that the survey finishes with a
 * completion flag, and that delivering that result hides the tip's survey card. The helpers work
 * together: row scrolls a list until a row shows a text, texts gathers a view tree's visible
 * texts, and click taps every text view with an exact text.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * A reader who stays on a diabetes tip is offered the diabetes survey; answering "Yes" to the family
     * question brings the follow-up question that only that answer makes the server ask. The last answer brings the
     * ending card, whose option finishes the survey: the tip no longer offers it.
     */
    @Test
    public void surveyOfferedOnATipAsksTheFollowUpQuestionAfterAYes() {
        AppRun run = new AppRun();
        // No sign-in is done here; the home screen is launched directly.
        HomeScreenActivity home = run.launch(HomeScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        run.settle(3000);
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(1, false);
        run.settle(3000);
        row(home.findViewById(R.id.recyclerVw_healthFeed), "Five habits that keep blood sugar steady").performClick();
        run.settle(3000);
        // Advances the main looper's clock by 23 seconds so that tasks the tip screen posted with
        // a delay run, as if the reader had stayed on the tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(23));
        Activity survey = run.settle(3000);
        assertEquals(SurveyActivity.class, survey.getClass());
        RecyclerView questions = survey.findViewById(R.id.recyclerVw);
        View question = row(questions, "Does anyone in your family have diabetes?");
        // Only this answer makes the follow-up question come next.
        click(question, "Yes");
        question.findViewById(R.id.txtVw_next).performClick();
        run.settle(2000);
        View followUp = row(questions, "When was your blood sugar last checked?");
        click(followUp, "In the last 6 months");
        followUp.findViewById(R.id.txtVw_next).performClick();
        run.settle(2000);
        View walk = row(questions, "How many days a week do you walk for 30 minutes?");
        ((EditText) walk.findViewById(R.id.edit_response)).setText("3");
        walk.findViewById(R.id.txtVw_next).performClick();
        run.settle(2000);
        click(row(questions, "Thank you"), "Done");
        run.settle(1000);

        assertTrue(survey.isFinishing());
        Intent result = shadowOf(survey).getResultIntent();
        assertTrue(result.getBooleanExtra("surveyCompleted", false));
        // The tip is the screen opened just before the survey in the run's list.
        Activity tip = run.screens.get(run.screens.indexOf(survey) - 1);
        assertEquals(NewTipDetailActivity.class, tip.getClass());
        // The result is handed over here with RESULT_OK and the survey's intent, as the tip would
        // receive it when the survey closes.
        shadowOf(tip).receiveResult(survey.getIntent(), Activity.RESULT_OK, result);
        assertEquals(View.GONE, tip.findViewById(R.id.cardVw_survey).getVisibility());
    }

    /**
     * Walks the whole tree and clicks every text view whose full text equals the given one, not
     * only the first; with no match it clicks nothing and raises no error.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The row of a list that shows the text, scrolling the list down to it. */
    private static View row(RecyclerView list, String text) {
        // Up to 30 passes of 200 px each, so about 6000 px of list are searched before the helper
        // fails and lists the texts still on screen.
        for (int tries = 0; tries < 30; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            list.scrollBy(0, 200);
            // Idling lets the list lay out and bind the rows the scroll brought in before the next
            // pass reads them.
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible is skipped together with its whole subtree, so hidden texts
        // never match.
        if (view.getVisibility() == View.VISIBLE) {
            // Blank texts are dropped and kept texts are trimmed, so row compares the given text
            // against trimmed text.
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                texts.add(((TextView) view).getText().toString().trim());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
