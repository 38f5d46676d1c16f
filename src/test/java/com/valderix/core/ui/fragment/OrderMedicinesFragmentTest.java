/*
 * Follows an order placed on a partner pharmacy's page: the Today page's option opens
 * OrderMedicinesFragment, whose Order now opens the partner in BrowserWebViewActivity. The test
 * then plays the page's script by posting JSON to a JSBridge on that activity: first
 * showConsentDialog, answered with Allow, then makeOrderPayment naming a transaction and order.
 * That second message makes the app request affiliate/get/order/code and open
 * SelectPaymentModeFragment with the order id and amount. The amount is then added to the wallet
 * and paid by card through OrderSuccessActivityTest.payByCard.
 */
package com.valderix.core.ui.fragment;

import static com.valderix.core.ui.activity.OrderSuccessActivityTest.click;
import static com.valderix.core.ui.activity.OrderSuccessActivityTest.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.core.object.merchant.JSBridge;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.OrderSuccessActivityTest;
import com.valderix.core.ui.activity.ProductDetailActivityTest;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderMedicinesFragmentTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * The Today page's "Order medicines" option, a partner pharmacy's page, the user's consent and the order
     * the page reports, paid at the amount the page showed.
     */
    @Test
    public void partnerPharmacysOrderIsPaidAtTheAmountItsPageShowed() {
        AppRun run = new AppRun();
        run.signIn("9811100039");
        HomeScreenActivity home = OrderSuccessActivityTest.screen(run, HomeScreenActivity.class);
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(2, false);
        // The pager was switched to its page at index 2 without animation; the wait lets that
        // page's feed load before its option is looked up.
        run.settle(2000);
        click(OrderSuccessActivityTest.inList(home.findViewById(R.id.recyclerVw_feed), "Order medicines"));
        run.settle(3000);
        OrderMedicinesFragment sheet = ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), OrderMedicinesFragment.class);
        // Opening the sheet fetches the partner order configuration that lists the pharmacy.
        assertTrue(ApiStandIn.requestedPaths().contains("tp/order/config"));
        assertTrue(texts(sheet.getView()).toString(), texts(sheet.getView()).contains("CityMeds pharmacy"));
        click(OrderSuccessActivityTest.withText(sheet.getView(), "Order now"));
        run.settle(3000);
        // Order now must have opened the partner's page in BrowserWebViewActivity, which the
        // bridge below is built on.
        BrowserWebViewActivity partner = OrderSuccessActivityTest.screen(run, BrowserWebViewActivity.class);

        // what the partner's page script sends the app: the consent it asks for, then the order placed on it
        JSBridge page = new JSBridge(partner);
        // Each message is a JSON object whose methodName picks the action and whose data carries
        // its arguments; this one asks for consent for one client id.
        page.postMessage("{\"methodName\":\"showConsentDialog\",\"data\":{\"clientId\":\"MEDPLUS\"}}");
        run.settle(1000);
        // Allow on the consent dialog grants it, after which the page may report an order.
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        run.settle(2000);
        // Reporting order CM39 makes the app look up the order and open the payment modes for it.
        page.postMessage("{\"methodName\":\"makeOrderPayment\",\"data\":{\"txnId\":\"T39\",\"orderId\":\"CM39\"}}");
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("affiliate/get/order/code"));
        SelectPaymentModeFragment modes = ProductDetailActivityTest.fragment(partner.getSupportFragmentManager(), SelectPaymentModeFragment.class);
        assertNotNull(modes);
        // The sheet must show the order id and the ₹486 the partner's page showed.
        assertTrue(texts(modes.getView()).toString(), texts(modes.getView()).contains("CM39") && texts(modes.getView()).contains("\u20B9486"));

        // paid at the amount the partner's page showed: added to the wallet through the payment stand-in set by the test
        click(OrderSuccessActivityTest.inList(modes.binding.paymentModeRecyclerView, "Wallet Balance"));
        run.settle(1000);
        // The Add row names the whole ₹486, so that sum is topped up and then spent on the order.
        click(OrderSuccessActivityTest.inList(modes.binding.paymentModeRecyclerView, "Add \u20B9486 to Wallet"));
        run.settle(3000);
        // The sheet is looked up again as its list now shows the card step.
        RecyclerView cards = ProductDetailActivityTest.fragment(partner.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView;
        // Pays the ₹486 under payment id pay_test39 and returns the result screen whose text is
        // checked next.
        Activity result = OrderSuccessActivityTest.payByCard(run, cards, "\u20B9486", "pay_test39");
        assertTrue(AppRun.visibleTexts(result).toString(), AppRun.visibleTexts(result).contains("The partner goes on with your order."));
    }
}
