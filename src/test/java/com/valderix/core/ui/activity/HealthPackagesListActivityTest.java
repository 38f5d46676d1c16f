package com.valderix.core.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class HealthPackagesListActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void packagesAreListedAndBuyingOneOpensItsOrderSummary() {
        AppRun run = new AppRun();
        run.signIn("9811100043");
        HealthPackagesListActivity list = run.launch(HealthPackagesListActivity.class, new Intent());
        run.settle(4000);
        assertTrue(AppRun.visibleTexts(list).toString(), AppRun.visibleTexts(list).contains("Full body check-up"));

        PackageDetailActivity detail = run.launch(PackageDetailActivity.class, new Intent().putExtra("code", "HP1"));
        run.settle(4000);
        assertTrue(ApiStandIn.requestedPaths().contains("get/package/detail"));

        detail.findViewById(R.id.btn_getThisPackage).performClick();
        run.settle(4000);
        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.contains("buy/healthpackage") && paths.contains("pay/init/healthPackage/summary"));
    }
}
