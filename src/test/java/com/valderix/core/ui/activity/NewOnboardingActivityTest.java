package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
     * Job 4, on a partner device whose maker's sign-on app has a user signed in: the tour hears so, the app signs that
     * user in, every onboarding step is answered (the doctor's advice shown after the body and lifestyle answers) and
     * the last one leads to the home screen.
     */
    @Test
    public void aPartnerDevicesUserAnswersEveryStepAndTheLastLeadsHome() {
        AppRun run = new AppRun();
        // the device's part: the maker's file that marks a partner device, and its sign-on app's two broadcasts
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.lybrtae.core.pref.custom", Context.MODE_PRIVATE).edit()
                .putBoolean("is_partner_device", true).putString("partner_device_name", "Micromax").commit();
        run.launch(AppTourActivity.class, new Intent());
        app.sendBroadcast(new Intent("com.valderix.partner.user_status").putExtra("extra_is_partner_logged_in", true));
        run.settle(500);
        app.sendBroadcast(new Intent("com.valderix.core.mmx.receiveUserInfo").putExtra("STATUS", "success").putExtra("CODE", "MMX-AUTH-7701"));
        Activity screen = run.settle(5000);
        assertEquals(run.screens.toString(), NewOnboardingActivity.class, screen.getClass());
        assertTrue(ApiStandIn.requestedPaths().contains("user/thirdParty/info"));
        assertEquals("9876500104", AppPreferences.getRegisteredMobileNumber(app));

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
        // the home screen, with the story feed's one-time intro over it
        Activity next = run.screens.get(run.screens.indexOf(screen) + 1);
        assertEquals(run.screens.toString(), HomeScreenActivity.class, next.getClass());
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
