package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.core.partnerDeviceRegistration.MMXIntentService;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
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
     * On a partner device whose maker's sign-on app has a user signed in: the tour's "Get started" asks that app
     * (MMXIntentService), hears its user is signed in, the app signs that user in, every onboarding step is answered (the doctor's advice shown after the body and lifestyle answers) and
     * the last one leads to the home screen.
     */
    @Test
    public void aPartnerDevicesUserAnswersEveryStepAndTheLastLeadsHome() {
        AppRun run = new AppRun();
        // the device's part: its maker, the maker's file that marks a partner device, its sign-on app and that app's replies
        Context app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Micromax");
        app.getSharedPreferences("com.lybrtae.core.pref.custom", Context.MODE_PRIVATE).edit()
                .putBoolean("is_partner_device", true).putString("partner_device_name", "Micromax").commit();
        PackageInfo signOn = new PackageInfo();
        signOn.packageName = "com.micromaxinfo.sso";
        shadowOf(app.getPackageManager()).installPackage(signOn);
        // the tour (README: opened directly) to its last page's "Get started"
        Activity tour = run.launch(AppTourActivity.class, new Intent());
        ViewGroup pager = tour.findViewById(R.id.viewPager_knowMore);
        for (int page = 0; page < 5; page++) {
            pager.getChildAt(0).findViewById(R.id.txtVw_action).performClick();
            run.settle(300);
        }
        // the app asks the sign-on app for its user; that app answers the service the request names
        Intent asked = shadowOf((Application) app).getNextStartedService();
        assertEquals("com.micromaxinfo.sso", asked.getComponent().getPackageName());
        Intent reply = new Intent("com.micromaxinfo.sso.service.action.receiveuser")
                .setClassName(app, asked.getStringExtra("client_service")).putExtra("user_id", "mmx-7701");
        assertNotNull(app.getPackageManager().resolveService(reply, 0));
        Robolectric.buildIntentService(MMXIntentService.class, reply).create().handleIntent();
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
