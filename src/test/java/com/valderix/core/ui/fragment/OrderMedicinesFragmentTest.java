package com.valderix.core.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.ProductDetailActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class OrderMedicinesFragmentTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The Today page's "order medicines" option opens the partner pharmacies sheet. */
    @Test
    public void orderMedicinesSheetListsThePartnerPharmacies() {
        AppRun run = new AppRun();
        HomeScreenActivity home = run.launch(HomeScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        run.settle(3000);
        ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), StoryFeedFragment.class).onBuyMedicineClick(false);
        run.settle(3000);

        OrderMedicinesFragment sheet = ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), OrderMedicinesFragment.class);
        assertTrue(ApiStandIn.requestedPaths().contains("tp/order/config"));
        List<String> texts = new ArrayList<>();
        collect(sheet.getView(), texts);
        assertTrue(texts.toString(), texts.contains("CityMeds pharmacy"));
    }

    private static void collect(android.view.View view, List<String> texts) {
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString().trim());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
