/*
 * Signs a user in, opens the shop tab and checks that v2/goodkart and prd/wdgt/get were requested
 * and that categories and a widget's products are drawn. It then opens the Devices category, whose
 * list must hold devices and not medicines, and finally a sub-category link, whose list must hold
 * only that sub-category's products. Each step reads the visible texts of the screen run.settle
 * returns.
 */
package com.valderix.core.ui.fragment;

import static com.valderix.core.ui.activity.OrderSuccessActivityTest.click;
import static com.valderix.core.ui.activity.OrderSuccessActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.OrderSuccessActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

/** The home screen's shop tab, its categories and product widgets, and a category's products. */
@RunWith(RobolectricTestRunner.class)
public class GoodKartFragmentTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void shopTabShowsWidgetsAndCategoriesAndACategoryListsItsProducts() {
        AppRun run = new AppRun();
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100032");
        List<String> paths = ApiStandIn.requestedPaths();
        // Both the shop page and its product widgets must have been fetched when the tab opened.
        assertTrue(paths.toString(), paths.contains("v2/goodkart") && paths.contains("prd/wdgt/get"));
        List<String> texts = AppRun.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Medicines") && texts.contains("Best sellers"));
        assertTrue(texts.toString(), texts.contains("Paracetamol 500 mg, 15 tablets"));

        // Finds the Devices category among the home window's views and clicks it.
        click(shown(run, home.getWindow().getDecorView(), "Devices"));
        Activity devices = run.settle(4000);
        assertEquals(GoodkartSearchResultActivity.class, devices.getClass());
        texts = AppRun.visibleTexts(devices);
        assertTrue(texts.toString(), texts.contains("Digital thermometer"));
        // The category list must leave out products of other categories, such as the paracetamol
        // shown on the shop tab.
        assertFalse(texts.toString(), texts.contains("Paracetamol 500 mg, 15 tablets"));

        // a sub-category's link: only its products
        devices.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("valderix://www.valderix.com/goodkart/category/glucometers")));
        // The link opens a new list screen for the glucometers sub-category, which must exclude
        // the thermometer from Devices.
        Activity glucometers = run.settle(4000);
        texts = AppRun.visibleTexts(glucometers);
        assertTrue(texts.toString(), texts.contains("Glucometer with 25 strips") && !texts.contains("Digital thermometer"));
    }
}
