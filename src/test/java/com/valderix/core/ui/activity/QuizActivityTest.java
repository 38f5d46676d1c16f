/*
 * Robolectric tests of the quiz screen opened from a web link. One test answers a two-question
 * quiz and checks the count on the result panel. The other opens a quiz id the server no longer
 * has and checks the error toast. Each test signs in on a fresh AppRun, launches the screen with a
 * VIEW intent and calls settle so loading can finish before views are touched. The tap helper
 * finds an option row by its text and scrolls the list when the row is not laid out yet.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any test creates an AppRun.
        AppRun.startServer();
    }

    /** The quiz link opens the quiz; each answer is submitted and the result counts the right ones. */
    @Test
    public void aQuizLinkOpensTheQuizAndItsResultCountsTheRightAnswers() {
        AppRun run = new AppRun();
        run.signIn("9876500010");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.healthapp.example/quiz/diabetes/QZ1"));
        // Resolving with flags 0 asks the package manager which activity the manifest's intent
        // filters give this link, so a broken filter fails here even though the screen is then
        // launched by class.
        ResolveInfo opens = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(QuizActivity.class.getName(), opens.activityInfo.name);
        Activity quiz = run.launch(QuizActivity.class, link);
        run.settle(2000);

        RecyclerView list = quiz.findViewById(R.id.recyclerVw);
        // The first question is answered with one option and the second with two; each is
        // submitted before Next moves on, and the last Next opens the result panel.
        tap(run, list, "HbA1c");
        quiz.findViewById(R.id.txtVwSubmitAnswer).performClick();
        run.settle(1000);
        quiz.findViewById(R.id.txtVw_next).performClick();
        run.settle(1000);
        tap(run, list, "Regular meals");
        tap(run, list, "A daily walk");
        quiz.findViewById(R.id.txtVwSubmitAnswer).performClick();
        run.settle(1000);
        quiz.findViewById(R.id.txtVw_next).performClick();
        run.settle(3000);

        assertEquals(View.VISIBLE, quiz.findViewById(R.id.scrlVw_quiz_result).getVisibility());
        String answered = ((TextView) quiz.findViewById(R.id.txtVw_questions_answered)).getText().toString();
        // Passing the text as the message shows what the panel actually said when the count
        // differs.
        assertTrue(answered, answered.contains("2 out of 2"));
    }

    /** Taps the option row with this text, scrolling the list down to it. */
    private static void tap(AppRun run, RecyclerView list, String option) {
        // Only rows currently laid out are children of the list, so each pass checks those and
        // then scrolls 120 px; ten passes cover about 1200 px before the helper gives up with an
        // AssertionError.
        for (int tries = 0; tries < 10; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView text = row.findViewById(R.id.txtVw_option);
                // A row without the option view gives null and is skipped; contentEquals compares
                // the styled CharSequence directly against the option string.
                if (text != null && option.contentEquals(text.getText())) {
                    // The click goes to the option's container rather than to its text view.
                    row.findViewById(R.id.lnrLyt_option).performClick();
                    run.settle(300);
                    return;
                }
            }
            list.scrollBy(0, 120);
            run.settle(200);
        }
        throw new AssertionError("no option " + option);
    }

    /** A link to a quiz that the server no longer has: the screen says so instead of only spinning. */
    @Test
    public void aQuizThatCannotBeLoadedIsTold() {
        AppRun run = new AppRun();
        run.signIn("9876500011");
        // Clears earlier toasts so the assertion can only read one shown by this launch.
        ShadowToast.reset();
        run.launch(QuizActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.healthapp.example/quiz/diabetes/QZ404")));
        run.settle(2000);

        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
