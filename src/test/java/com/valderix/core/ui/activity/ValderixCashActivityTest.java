/*
 * Drives the wallet end to end: each test signs a phone number in, opens the shop tab through
 * OrderSuccessActivityTest.shopTab, taps the wallet icon in the GoodKartFragment's app bar, and
 * then checks the visible texts and the API paths ApiStandIn recorded. Finding fragments, list
 * rows and texts is left to helpers of OrderSuccessActivityTest, ProductDetailActivityTest and
 * FeedScreens. run.settle(ms) waits the given time and returns the activity then in front, which
 * is how each step gets the screen the last tap opened. Within the second test the steps share one
 * wallet, so the package and glucometer payments depend on the balance the first top-up left.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import com.valderix.AppRun;
import com.valderix.core.ui.fragment.GoodKartFragment;
import com.valderix.core.ui.fragment.OrderSummaryFragment;
import com.valderix.core.ui.fragment.SelectPaymentModeFragment;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.ApiStandIn;

/** The wallet from the shop tab's wallet icon, and its passbook's two tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ValderixCashActivityTest {

    /**
     * Runs once for the class before any test, as every screen here loads its data over the
     * network and the assertions read ApiStandIn's requested paths.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void walletShowsTheBalanceAndThePassbookBothItsTabs() {
        AppRun run = new AppRun();
        // The wallet icon belongs to GoodKartFragment's app bar, so the fragment is looked up in
        // the home screen's fragment manager before its binding is clicked.
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100041");
        ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), GoodKartFragment.class).binding.constrainlyAppbar.icValderixCash.performClick();
        // The cast holds only if the icon opened ValderixCashActivity; any other screen fails the
        // test here with a ClassCastException.
        ValderixCashActivity wallet = (ValderixCashActivity) run.settle(4000);
        assertTrue(ApiStandIn.requestedPaths().contains("wallet/summary"));
        List<String> texts = AppRun.visibleTexts(wallet);
        // Both texts must be on screen together; the full text list is the failure message so a
        // miss shows what was drawn instead.
        assertTrue(texts.toString(), texts.contains("Money added to pay for orders") && texts.contains("1 ValderixCash is worth INR 1"));

        wallet.binding.viewHistory.performClick();
        Activity passbook = run.settle(4000);
        assertEquals(ValderixCashPassBookActivity.class, passbook.getClass());
        // Opening the passbook loads its first tab, the wallet statements, from
        // pay/cash/wallet/get/statements.
        assertTrue(ApiStandIn.requestedPaths().contains("pay/cash/wallet/get/statements"));

        // The valderixCaseTitle tab switches the passbook to the ValderixCash statements, fetched
        // from a different path; with none returned the card stays visible and shows "No
        // transactions yet".
        passbook.findViewById(R.id.valderixCaseTitle).performClick();
        run.settle(3000);
        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.toString(), paths.contains("pay/lybCash/wallet/get/statements"));
        assertEquals(View.VISIBLE, passbook.findViewById(R.id.valderixCashCard).getVisibility());
        assertTrue(AppRun.visibleTexts(passbook).toString(), AppRun.visibleTexts(passbook).contains("No transactions yet"));
    }

    /**
     * An amount added to the wallet, paid through the payment stand-in set by the test, is in the balance, and
     * with the ValderixCash its tier promised, and the order summary's Wallet Balance mode spends it on a package, with
     * nothing left to pay at the gateway; an order the balances don't cover takes what its summary shows, the rest added.
     */
    @Test
    public void moneyAddedIsPaidAndSpentOnAPackage() {
        AppRun run = new AppRun();
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100045");
        ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), GoodKartFragment.class).binding.constrainlyAppbar.icValderixCash.performClick();
        ValderixCashActivity wallet = (ValderixCashActivity) run.settle(4000);
        // The tier list may be longer than the screen, so the ₹2,000 row is scrolled into view
        // before it is tapped.
        FeedScreens.scrollTo(wallet, wallet.binding.recyclerVwFeed, "\u20B92,000");
        FeedScreens.tap(wallet, "\u20B92,000");
        run.settle(1000);
        // the ₹2,000 tier's 10% of the data file, promised on the page and on the sheet's Pay button
        assertTrue(AppRun.visibleTexts(wallet).toString(), AppRun.visibleTexts(wallet).containsAll(List.of("10% ValderixCash", "Get FREE \u20B9200 ValderixCash")));
        // Proceed is scrolled to as well, then clicked to open the payment mode sheet inside the
        // wallet activity.
        FeedScreens.scrollTo(wallet, wallet.binding.recyclerVwFeed, R.id.proceed).performClick();
        run.settle(3000);
        RecyclerView modes = ProductDetailActivityTest.fragment(wallet.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView;
        // Choosing this mode makes its row show the ValderixCash earned: 10% of ₹2,000 is ₹200.
        OrderSuccessActivityTest.click(OrderSuccessActivityTest.inList(modes, "Cards, UPI and net banking"));
        run.settle(1000);
        assertTrue(OrderSuccessActivityTest.texts(modes).toString(), OrderSuccessActivityTest.texts(modes).contains("Earn FREE \u20B9200 ValderixCash"));
        // Must come before the Pay tap below so that checkout completes with this payment id and
        // signature.
        Checkout.setTestPayment("pay_test45", "sig_pay_test45");
        OrderSuccessActivityTest.click(OrderSuccessActivityTest.inList(modes, "Pay \u20B92,000"));
        // The longer wait covers the payment, the credit and the result screen that follows.
        Activity result = run.settle(8000);
        assertTrue(AppRun.visibleTexts(result).toString(), AppRun.visibleTexts(result).contains("The money is added to your wallet."));
        Activity credited = walletFromTheShopTab(run);
        // The credited ₹200 is the tier's 10% of ₹2,000; the label and amount are separated by two
        // spaces, and the match is exact.
        assertTrue(AppRun.visibleTexts(credited).toString(), AppRun.visibleTexts(credited).contains("ValderixCash  \u20B9200"));

        // a ₹1,999 package paid in the Wallet Balance mode chosen on the payment sheet
        PackageDetailActivity detail = HealthPackagesListActivityTest.getPackage(run, "Diabetes care, 3 months");
        // Tapping the summary's payment mode row opens the payment mode sheet in the package
        // page's own fragment manager.
        ProductDetailActivityTest.fragment(detail.getSupportFragmentManager(), OrderSummaryFragment.class).binding.selectPaymentMode.performClick();
        run.settle(3000);
        modes = ProductDetailActivityTest.fragment(detail.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView;
        OrderSuccessActivityTest.click(OrderSuccessActivityTest.inList(modes, "Pay from your Valderix wallet"));
        run.settle(2000);
        // The wallet's ₹2,000 covers the ₹1,999 package, so Place Order needs no gateway step and
        // leaves ₹1 in the wallet.
        OrderSuccessActivityTest.click(OrderSuccessActivityTest.inList(modes, "Place Order"));
        run.settle(3000);
        OrderSummaryFragment summary = ProductDetailActivityTest.fragment(detail.getSupportFragmentManager(), OrderSummaryFragment.class);
        List<String> texts = OrderSuccessActivityTest.texts(summary.getView());
        // The total drops to ₹0 because the wallet balance pays all of the ₹1,999.
        assertTrue(texts.toString(), texts.contains("Paid by wallet balance") && "\u20B90".equals(summary.binding.txtTotalPrice.getText().toString()));
        // Tapping the total bar places the order; the result screen must say the payment was
        // received.
        summary.binding.layoutTotal.performClick();
        result = run.settle(6000);
        assertTrue(AppRun.visibleTexts(result).toString(), AppRun.visibleTexts(result).contains("Payment received"));

        // a ₹1,099 glucometer, ValderixCash ticked: paid as its summary shows, by the ₹200 ValderixCash and the wallet's
        // ₹1 with the ₹898 added to it; the ₹17 ValderixCash that adding earns is kept
        home = OrderSuccessActivityTest.live(HomeScreenActivity.class);
        // Searches "gluco", opens the glucometer's page and brings up its payment modes, whose
        // sheet the next line reads.
        ProductDetailActivity page = OrderSuccessActivityTest.payFromWallet(run, home, "gluco", "Glucometer with 25 strips");
        modes = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView;
        // Ticking ValderixCash takes ₹200 off the shortfall: ₹1,099 less the wallet's ₹1 is
        // ₹1,098, less ₹200 is ₹898, the amount the next row names.
        OrderSuccessActivityTest.click(ProductDetailActivityTest.inList(modes, R.id.valderixCashCheckBox));
        run.settle(2000);
        OrderSuccessActivityTest.click(OrderSuccessActivityTest.inList(modes, "Add \u20B9898 to Wallet"));
        run.settle(3000);
        // The summary's total bar goes on to the card step for the ₹898 being added.
        ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), OrderSummaryFragment.class).binding.layoutTotal.performClick();
        run.settle(3000);
        RecyclerView cards = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView;
        // Pays the ₹898 by card under payment id pay_test45b, which credits the wallet before the
        // order takes it.
        OrderSuccessActivityTest.payByCard(run, cards, "\u20B9898", "pay_test45b");
        texts = AppRun.visibleTexts(walletFromTheShopTab(run));
        // Wallet Balance is ₹0 because the ₹1 and the added ₹898 were both spent on the
        // glucometer.
        assertTrue(texts.toString(), texts.contains("Wallet Balance  \u20B90") && texts.contains("ValderixCash  \u20B917"));
    }

    /** Back on the home screen: the shop tab, and the wallet from its ValderixCash icon. */
    private static Activity walletFromTheShopTab(AppRun run) {
        HomeScreenActivity home = OrderSuccessActivityTest.live(HomeScreenActivity.class);
        // The shop tab is selected again so that GoodKartFragment is attached before it is looked
        // up for its wallet icon.
        home.findViewById(R.id.btnGoodKart).performClick();
        run.settle(3000);
        ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), GoodKartFragment.class).binding.constrainlyAppbar.icValderixCash.performClick();
        // Returns whatever screen the icon opened, which the callers read as the wallet.
        return run.settle(4000);
    }
}
