/*
 * Covers corporate sign-up. signUp taps the corporate link on MobileVerificationActivity, fills
 * CorporateLoginActivity's form, sends the code and enters ApiStandIn.otpFor(phone) on
 * CorporateVerificationActivity. It then returns that screen so each caller can enter the code for
 * the work e-mail in the same et1 field. The outcome depends on the e-mail's domain: a known
 * organisation saves its name and opens the home screen, an unknown one shows a dialog.
 * ValderixCareSurgeriesActivityTest reuses signUp to reach the corporate home.
 */
package com.valderix.core.ui.activity.corporate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.MobileVerificationActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CorporateLoginActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** From the sign-in form's corporate link: the form, then the phone code, then the code sent to the work e-mail. */
    public static Activity signUp(AppRun run, String phone, String email) {
        Activity signIn = run.launch(MobileVerificationActivity.class, new Intent());
        signIn.findViewById(R.id.tvCorpLogin).performClick();
        Activity form = run.settle(2000);
        // Fails early if the corporate link opened some other screen, before the form fields are
        // looked up.
        assertEquals(CorporateLoginActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.etName)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) form.findViewById(R.id.etEmail)).setText(email);
        form.findViewById(R.id.btnSendOtp).performClick();

        Activity otp = run.settle(5000);
        assertEquals(CorporateVerificationActivity.class, otp.getClass());
        ((EditText) otp.findViewById(R.id.et1)).setText(ApiStandIn.otpFor(phone));
        // Gives the phone code time to be verified so the same screen moves on to its e-mail code
        // step before it is returned.
        run.settle(3000);
        return otp;
    }

    @Test
    public void signsUpWithAWorkEmailAndOpensTheCorporateHomeTab() {
        AppRun run = new AppRun();
        Activity otp = signUp(run, "9811100005", "asha@acme.example");
        ((EditText) otp.findViewById(R.id.et1)).setText(ApiStandIn.otpFor("asha@acme.example"));
        // A long wait, as verifying the e-mail, saving the organisation and loading the corporate
        // tab feed all happen after it.
        run.settle(10000);

        // The organisation's name is read back from preferences, where a successful verification
        // stores it.
        assertEquals("Acme Industries", AppPreferences.getCorpName(otp));
        boolean home = false;
        // Every screen opened in the run is checked, not only the last, so a home screen anywhere
        // in the stack counts.
        for (Activity screen : run.screens) home |= screen instanceof HomeScreenActivity;
        assertTrue(run.screens.toString(), home);
        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.toString(), paths.contains("corp/verifyAccount"));
        assertTrue(paths.toString(), paths.contains("corp/get/tab/feed"));
    }

    @Test
    public void aWorkEmailOfAnUnknownOrganisationIsToldWhy() {
        AppRun run = new AppRun();
        Activity otp = signUp(run, "9811100015", "ravi@unknown.example");

        // The failed verification shows its reason in the latest dialog, read from the platform's
        // standard message view.
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertEquals("Your organisation is not registered with us yet",
                ((TextView) popUp.findViewById(android.R.id.message)).getText().toString());
        assertFalse(run.screens.toString(), run.screens.get(run.screens.size() - 1) instanceof HomeScreenActivity);
        // Either null or an empty string counts as no organisation saved.
        assertTrue(AppPreferences.getCorpName(otp) == null || AppPreferences.getCorpName(otp).isEmpty());
    }
}
