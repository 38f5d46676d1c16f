package com.valderix.core.ui.activity.corporate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CorporateLoginActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void signsUpWithAWorkEmailAndOpensTheCorporateHomeTab() {
        AppRun run = new AppRun();
        Activity form = run.launch(CorporateLoginActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.etName)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.etPhone)).setText("9811100005");
        ((EditText) form.findViewById(R.id.etEmail)).setText("asha@acme.example");
        form.findViewById(R.id.btnSendOtp).performClick();

        Activity otp = run.settle(5000);
        assertEquals(CorporateVerificationActivity.class, otp.getClass());
        ((EditText) otp.findViewById(R.id.et1)).setText(ApiStandIn.otpFor("9811100005"));
        run.settle(3000);
        ((EditText) otp.findViewById(R.id.et1)).setText(ApiStandIn.otpFor("asha@acme.example"));
        run.settle(10000);

        assertEquals("Acme Industries", AppPreferences.getCorpName(otp));
        boolean home = false;
        for (Activity screen : run.screens) home |= screen instanceof HomeScreenActivity;
        assertTrue(run.screens.toString(), home);
        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.toString(), paths.contains("corp/verifyAccount"));
        assertTrue(paths.toString(), paths.contains("corp/get/tab/feed"));
    }
}
