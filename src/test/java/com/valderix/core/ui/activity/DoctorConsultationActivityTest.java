package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.ApiStandIn;

/** Job 23: a paid private question to a doctor; without a payment the consultation stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class DoctorConsultationActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void privateQuestionToADoctorAwaitsPaymentAndStaysUnpaid() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500023");
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = run.launch(DoctorConsultationActivity.class,
                new Intent(app, DoctorConsultationActivity.class).putExtra("docUserName", "rohan-kapoor"));
        run.settle(3000);
        ViewGroup options = screen.findViewById(R.id.lnrLyt_consultationOptions);
        assertTrue(options.getChildCount() > 0);
        options.getChildAt(0).performClick();
        Activity ask = run.settle(3000);
        assertEquals(AskQuestionActivity.class, ask.getClass());

        String question = "I have had lower back pain for a month after lifting weights. Should I get an X-ray?";
        ((TextView) ask.findViewById(R.id.edtTxt_question)).setText(question);
        View basicInfo = ask.findViewById(R.id.lnrLyt_basicInfo);
        ((TextView) basicInfo.findViewById(R.id.edtTxt_city)).setText("Pune");
        ask.findViewById(R.id.btn_question).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run.settle(3000);

        assertTrue(ApiStandIn.requestedPaths().contains("ask/question"));
        assertNotNull("no payment sheet", ((FragmentActivity) ask).getSupportFragmentManager().findFragmentByTag("bottom_sheet"));
        JSONObject consult = call("get/private/questions", AppPreferences.getAuthToken(app)).getJSONArray("conversations").getJSONObject(0);
        assertEquals(question, consult.getString("body"));
        assertFalse(consult.getBoolean("paid"));
    }

    private static JSONObject call(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiStandIn.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("authToken=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
