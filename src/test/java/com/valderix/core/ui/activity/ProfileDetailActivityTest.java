package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void editsMyProfileAndTheServerKeepsIt() {
        AppRun run = new AppRun();
        run.signIn("9811100046");
        ProfileDetailActivity profile = run.launch(ProfileDetailActivity.class, new Intent());
        run.settle(2000);
        profile.findViewById(R.id.rdBtn_female).performClick();
        ((EditText) profile.findViewById(R.id.editText_address)).setText("12 Park Street");
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        run.settle(2000);

        assertTrue(profile.isFinishing());
        assertTrue(ApiStandIn.requestedPaths().contains("patient/profile/update"));
        ProfileDetailActivity again = run.launch(ProfileDetailActivity.class, new Intent());
        run.settle(2000);
        assertEquals("12 Park Street", ((EditText) again.findViewById(R.id.editText_address)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.rdBtn_female)).isChecked());
    }
}
