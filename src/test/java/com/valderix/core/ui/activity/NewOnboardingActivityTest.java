package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NewOnboardingActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * Job 4: every onboarding step is answered (the doctor's advice shown after the body and lifestyle answers) and
     * the last one leads to the home screen.
     */
    @Test
    public void everyStepIsAnsweredAndTheLastLeadsHome() {
        AppRun run = new AppRun();
        run.signIn("9876500004");
        run.screens.clear();
        Intent intent = new Intent();
        intent.putExtra("response", (android.os.Parcelable) null);
        FragmentActivity screen = run.launch(NewOnboardingActivity.class, intent);
        run.settle(2000);

        screen.findViewById(R.id.btn_male).performClick();
        next(run, screen);
        next(run, screen);
        screen.findViewById(R.id.txtvw_single).performClick();
        next(run, screen);
        run.settle(2000);

        tap(screen.findViewById(R.id.flowLayout_medical_conditions), "Diabetes");
        next(run, screen);

        next(run, screen);
        next(run, screen);
        next(run, screen);
        okOnAdvice(run);

        screen.findViewById(R.id.btn_activity_moderate).performClick();
        next(run, screen);
        okOnAdvice(run);
        screen.findViewById(R.id.btn_no_smoking).performClick();
        next(run, screen);
        okOnAdvice(run);
        screen.findViewById(R.id.btn_no_alcohol).performClick();
        next(run, screen);
        okOnAdvice(run);

        screen.findViewById(R.id.btn_delhi).performClick();
        next(run, screen);
        run.settle(15000);

        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.toString(), paths.stream().filter("v2/onboarding/saveInfo"::equals).count() >= 10);
        Activity last = run.screens.get(run.screens.size() - 1);
        assertEquals(run.screens.toString(), HomeScreenActivity.class, last.getClass());
    }

    private static void next(AppRun run, Activity screen) {
        screen.findViewById(R.id.txtVw_next).performClick();
        run.settle(800);
    }

    /** The doctor's advice on an answer: it names the doctor and moves on with OK. */
    private static void okOnAdvice(AppRun run) {
        android.app.Dialog advice = ShadowDialog.getLatestDialog();
        assertTrue(advice.isShowing());
        assertTrue(((TextView) advice.findViewById(R.id.txtVw_docName)).getText().length() > 0);
        advice.findViewById(R.id.txtVw_ok).performClick();
        run.settle(800);
    }

    private static void tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            ((View) view.getParent().getParent()).performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
