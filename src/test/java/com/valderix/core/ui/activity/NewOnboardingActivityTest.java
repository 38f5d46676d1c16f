package com.valderix.core.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.valderix.AppRun;
import com.valderix.core.ui.fragment.onboarding.OnBoardingMedicalConditionFragment;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NewOnboardingActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void basicInfoIsSavedAndLeadsToMedicalConditions() {
        AppRun run = new AppRun();
        run.signIn("9876500004");
        run.screens.clear();
        Intent intent = new Intent();
        intent.putExtra("response", (android.os.Parcelable) null);
        FragmentActivity screen = run.launch(NewOnboardingActivity.class, intent);
        run.settle(2000);
        int before = ApiStandIn.requestedPaths().size();

        screen.findViewById(R.id.btn_male).performClick();
        screen.findViewById(R.id.txtVw_next).performClick();
        run.settle(500);
        screen.findViewById(R.id.txtVw_next).performClick();
        run.settle(500);
        screen.findViewById(R.id.txtvw_single).performClick();
        screen.findViewById(R.id.txtVw_next).performClick();
        run.settle(2000);

        List<String> paths = ApiStandIn.requestedPaths();
        paths = paths.subList(before, paths.size());
        assertTrue(paths.toString(), paths.stream().filter("v2/onboarding/saveInfo"::equals).count() >= 3);
        assertTrue(paths.toString(), paths.contains("v2/onboarding/getMedicalConditions"));
        assertNotNull(screen.getSupportFragmentManager()
                .findFragmentByTag(OnBoardingMedicalConditionFragment.class.getSimpleName()));
    }
}
