package com.valderix.core.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.ProductCategoriesActivity;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class GoodKartFragmentTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void shopTabShowsWidgetsAndCategories() {
        AppRun run = new AppRun();
        HomeScreenActivity home = run.launch(HomeScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        run.settle(3000);
        home.findViewById(R.id.btnGoodKart).performClick();
        run.settle(6000);

        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.toString(), paths.contains("v2/goodkart") && paths.contains("prd/wdgt/get"));
        List<String> texts = AppRun.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Best sellers"));
        assertTrue(texts.toString(), texts.contains("Medicines"));
        assertTrue(texts.toString(), texts.contains("Paracetamol 500 mg, 15 tablets"));

        Activity categories = run.launch(ProductCategoriesActivity.class, new Intent());
        run.settle(4000);
        assertTrue(ApiStandIn.requestedPaths().contains("goodkart/all/categories"));
        assertTrue(AppRun.visibleTexts(categories).contains("Wellness"));
    }
}
