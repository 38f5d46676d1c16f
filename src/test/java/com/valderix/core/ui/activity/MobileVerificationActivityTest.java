/*
 * Covers sign-up by mobile number. A valid name and number go through registration and code
 * verification to the home screen with a saved auth token. A two-letter name, or a wrong code,
 * stops the flow and leaves no token stored. run.screens records the screens opened in order,
 * which the tests use to see where the flow stopped.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MobileVerificationActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void registersWithMobileNumberAndCodeAndSignsIn() {
        AppRun run = new AppRun();
        Activity next = run.signIn("9876500001");

        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.toString(), paths.contains("v2/registerUser"));
        assertTrue(paths.toString(), paths.contains("v2/verifyAccount"));
        // Screen 0 is the number form, 1 the code screen and 2 the home screen.
        assertEquals(VerificationActivity.class, run.screens.get(1).getClass());
        assertEquals(HomeScreenActivity.class, run.screens.get(2).getClass());
        assertTrue(AppPreferences.getAuthToken(next).length() > 0);
    }

    @Test
    public void aShortNameOrAWrongCodeDoesNotSignIn() {
        AppRun run = new AppRun();
        Activity form = run.launch(MobileVerificationActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.edtTxt_name)).setText("Al");
        ((EditText) form.findViewById(R.id.edtTxt_phoneNumber)).setText("9876500003");
        form.findViewById(R.id.btn_verify).performClick();
        run.settle(500);
        assertEquals("Please enter valid name", ShadowToast.getTextOfLatestToast());
        // Only the form is open: the two-letter name was refused before any code screen opened.
        assertEquals(1, run.screens.size());

        ((EditText) form.findViewById(R.id.edtTxt_name)).setText("Alice");
        form.findViewById(R.id.btn_verify).performClick();
        Activity otp = run.settle(5000);
        String code = ApiStandIn.otpFor("9876500003");
        // Builds a wrong code from the real one by raising its sixth digit by one and wrapping 9
        // to 0; for example 482917 becomes 482918, and 482919 becomes 482910. This assumes a code
        // of six digits.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        ((EditText) otp.findViewById(R.id.et1)).setText(wrong);
        run.settle(2000);

        assertEquals("The verification code is not correct", ShadowToast.getTextOfLatestToast());
        assertEquals(otp, run.screens.get(run.screens.size() - 1));
        // The stored auth token is still an empty string because verification failed.
        assertEquals("", AppPreferences.getAuthToken(otp));
    }
}
