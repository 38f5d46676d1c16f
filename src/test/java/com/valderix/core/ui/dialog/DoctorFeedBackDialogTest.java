package com.valderix.core.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;
import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class DoctorFeedBackDialogTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Signs in with phone and leaves the question with one unrated answer: the rating dialog it shows. */
    private static Dialog ratingDialogOnLeaving(AppRun run, String phone) {
        run.signIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("question_code", "HS3");
        Activity question = run.launch(QuestionDetailActivity.class, intent);
        run.settle(3000);
        question.onBackPressed();
        run.settle(500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DoctorFeedBackDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Leaving a question with one unrated answer asks whether the doctor's reply helped; a choice rates it. */
    @Test
    public void leavingAnUnratedAnswerAsksForFeedbackAndRatesIt() {
        AppRun run = new AppRun();
        Dialog dialog = ratingDialogOnLeaving(run, "9876500055");
        dialog.findViewById(R.id.rdBtn_somewhat).performClick();
        run.settle(2000);

        assertTrue(ApiStandIn.requestedPaths().contains("rate/message"));
        assertFalse(dialog.isShowing());
    }

    /** Back on the rating dialog closes it unrated and says so once to those waiting on the feedback. */
    @Test
    public void backOnTheRatingDialogPostsOneFeedbackEvent() {
        AppRun run = new AppRun();
        Dialog dialog = ratingDialogOnLeaving(run, "9876500058");
        FeedbackEvents events = new FeedbackEvents();
        EventBus.getDefault().register(events);
        try {
            dialog.onBackPressed();
            run.settle(1000);
        } finally {
            EventBus.getDefault().unregister(events);
        }

        assertFalse(dialog.isShowing());
        assertEquals(1, events.posted);
    }

    /** Counts the feedback events posted. */
    public static class FeedbackEvents {
        int posted;

        public void onEvent(EventFeedbackCallback event) {
            posted++;
        }
    }
}
