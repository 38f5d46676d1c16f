/*
 * Robolectric tests of the offers page and of coupon redemption, built on helpers from
 * OrderSuccessActivityTest (shopTab, screen) and ProductDetailActivityTest (fragment). One test
 * opens the offers page from the shop tab's icon and checks the promo codes listed. The other two
 * go through applyCoupon: sign in, account menu, coupon screen, code applied. A free check-up
 * coupon then leads to the package page and a placed order, while an unknown code brings a refusal
 * toast.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.core.ui.fragment.GoodKartFragment;
import com.valderix.core.ui.fragment.OrderSummaryFragment;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.ApiStandIn;

/** The offers page from the shop tab's offers icon, and a coupon redeemed from the home screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class OffersActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void offersPageListsThePromoCodes() {
        AppRun run = new AppRun();
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100044");
        // The icon is reached through the GoodKartFragment's data binding, using its app bar's
        // icNotification field, the icon that opens the offers page.
        ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), GoodKartFragment.class).binding.constrainlyAppbar.icNotification.performClick();
        // The cast fails with a ClassCastException if the app settles on any other screen.
        OffersActivity offers = (OffersActivity) run.settle(4000);
        assertTrue(ApiStandIn.requestedPaths().contains("promocodes/offerpage"));
        List<String> codes = AppRun.visibleTexts(offers);
        assertTrue(codes.toString(), codes.contains("HEALTH10") && codes.contains("SHOP50"));
    }

    /** A coupon for a free check-up: the package's order has nothing to pay and is placed when confirmed. */
    @Test
    public void freeCheckUpCouponLeadsToAPlacedPackage() {
        AppRun run = new AppRun();
        // A valid free check-up code is expected to land on the package's detail page; the cast
        // checks that.
        PackageDetailActivity detail = (PackageDetailActivity) applyCoupon(run, "9811100049", "FREECHECK");
        detail.findViewById(R.id.btn_getThisPackage).performClick();
        run.settle(4000);
        OrderSummaryFragment summary = ProductDetailActivityTest.fragment(detail.getSupportFragmentManager(), OrderSummaryFragment.class);
        assertEquals("\u20B90", summary.binding.txtTotalPrice.getText().toString());
        // Tapping the total area confirms and places the order.
        summary.binding.layoutTotal.performClick();
        Activity result = run.settle(6000);
        assertEquals(OrderSuccessActivity.class, result.getClass());
        assertTrue(AppRun.visibleTexts(result).toString(), AppRun.visibleTexts(result).contains("Your package is active: find it under My packages."));
    }

    @Test
    public void unknownCouponIsRefused() {
        AppRun run = new AppRun();
        // The screen returned is not used here; only the request and the toast show the refusal.
        applyCoupon(run, "9811100042", "NOSUCHCODE");
        assertTrue(ApiStandIn.requestedPaths().contains("v2/coupon/reimbursement"));
        // The latest toast must match this text exactly, trimming included.
        assertEquals("This coupon code is not valid", ShadowToast.getTextOfLatestToast());
    }

    /** A new user signs in, opens "Got a coupon code" from the account menu and applies the code; returns the screen that follows. */
    private static Activity applyCoupon(AppRun run, String phone, String code) {
        run.signIn(phone);
        // Returns the first HomeScreenActivity in run.screens, or fails with an AssertionError
        // naming the screens seen.
        HomeScreenActivity home = OrderSuccessActivityTest.screen(run, HomeScreenActivity.class);
        home.findViewById(R.id.btnHomePopup).performClick();
        // The popup menu needs to settle before its coupon item can be tapped.
        run.settle(2000);
        home.findViewById(R.id.lnrLyt_gotACouponCode).performClick();
        RedeemCoupounActivity redeem = (RedeemCoupounActivity) run.settle(3000);
        ((EditText) redeem.findViewById(R.id.edtTxt_couponCode)).setText(code);
        redeem.findViewById(R.id.btn_apply).performClick();
        return run.settle(4000);
    }
}
