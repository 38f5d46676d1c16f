package com.valderix.core.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class DoctorFeedBackDialogTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Leaving a question with one unrated answer asks whether the doctor's reply helped; a choice rates it. */
    @Test
    public void leavingAnUnratedAnswerAsksForFeedbackAndRatesIt() {
        AppRun run = new AppRun();
        run.signIn("9876500055");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("question_code", "HS3");
        Activity question = run.launch(QuestionDetailActivity.class, intent);
        run.settle(3000);
        question.onBackPressed();
        run.settle(500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DoctorFeedBackDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rdBtn_somewhat).performClick();
        run.settle(2000);

        assertTrue(ApiStandIn.requestedPaths().contains("rate/message"));
        assertFalse(dialog.isShowing());
    }
}
