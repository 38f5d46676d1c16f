package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderix.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class GoldMembershipActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void goldPageShowsTheBenefitsAndAsksForAPlanBeforeBuying() {
        AppRun run = new AppRun();
        run.signIn("9811100040");
        GoldMembershipActivity gold = run.launch(GoldMembershipActivity.class, new Intent());
        run.settle(4000);
        List<String> texts = AppRun.visibleTexts(gold);
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/membership/subs/info"));
        assertTrue(texts.toString(), texts.contains("Gold membership") && texts.contains("Free consultations"));

        gold.binding.btnBuyNow.performClick();
        run.settle(4000);
        assertEquals("Select an option!", ShadowToast.getTextOfLatestToast());
    }
}
