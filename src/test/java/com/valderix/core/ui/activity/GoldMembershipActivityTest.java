package com.valderix.core.ui.activity;

import static com.valderix.core.ui.activity.OrderSuccessActivityTest.click;
import static com.valderix.core.ui.activity.OrderSuccessActivityTest.shown;
import static com.valderix.core.ui.activity.OrderSuccessActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.valderix.AppRun;
import com.valderix.core.ui.fragment.BottomSheetFragment;
import com.valderix.core.ui.fragment.BuyMembershipFragment;
import com.valderix.core.ui.fragment.OrderSummaryFragment;
import com.valderix.core.ui.fragment.SelectPaymentModeFragment;
import com.valderix.phoenix.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.ApiStandIn;

/** The home screen's Gold tab, its plans, a plan bought through the payment stand-in and the member's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoldMembershipActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        new OrderSuccessActivityTest().freshEventBus();
    }

    @Test
    public void goldTabListsThePlansAndAChosenPlanIsBought() {
        // a friend's referral code, as the friend's Invite friends screen shows it
        AppRun run = new AppRun();
        run.signIn("9811100039");
        HomeScreenActivity friends = OrderSuccessActivityTest.screen(run, HomeScreenActivity.class);
        friends.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        friends.findViewById(R.id.txtVw_inviteFriends).performClick();
        String code = ((TextView) run.settle(3000).findViewById(R.id.txtVw_refCode)).getText().toString();
        // the friend's app goes to the background: this phone's home screen is the live one
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(friends);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(friends);
        run = new AppRun();
        run.signIn("9811100040");
        HomeScreenActivity home = OrderSuccessActivityTest.screen(run, HomeScreenActivity.class);
        home.findViewById(R.id.btnGold).performClick();
        run.settle(4000);
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/membership/subs/info"));
        List<String> texts = AppRun.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Gold membership"));

        click(shown(run, home.getWindow().getDecorView(), "Buy Gold membership"));
        run.settle(3000);
        View sheet = OrderSuccessActivityTest.sheet(home).getDialog().getWindow().getDecorView();
        texts = texts(sheet);
        assertTrue(texts.toString(), texts.contains("Gold, 12 months") && texts.contains("Gold, 3 months"));
        BuyMembershipFragment plans = ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), BuyMembershipFragment.class);
        assertTrue(plans.binding.btnButNow.getHeight() > 0);

        // the yearly plan takes a referral code
        click(shown(run, sheet, "Gold, 12 months"));
        run.settle(1000);
        View referral = shown(run, sheet, "Add Referral Code");
        assertTrue(texts(sheet).toString(), referral != null && referral.getWidth() > 0);
        // a valid code puts its bonus on a line of its own above the plan's text: the row grows, its action below both
        click(referral);
        run.settle(1000);
        plans.binding.editReferral.setText(code);
        plans.binding.submit.performClick();
        run.settle(3000);
        View remove = shown(run, sheet, "Remove referral code"), more = ((View) remove.getParent()).findViewById(R.id.txt_more_info);
        assertTrue(more.getTop() + " " + more.getBottom() + " " + remove.getTop(), more.getTop() >= 0 && remove.getTop() >= more.getBottom());
        click(shown(run, sheet, "Gold, 3 months"));
        run.settle(1000);
        assertEquals("Pay \u20B9399", plans.binding.price.getText().toString());
        assertEquals("Get \u20B9399 Wallet Balance + \u20B940 valderixCash", plans.binding.priceDescription.getText().toString());
        plans.binding.btnButNow.performClick();
        run.settle(4000);
        OrderSummaryFragment summary = ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), OrderSummaryFragment.class);
        assertEquals("\u20B9399", summary.binding.txtTotalPrice.getText().toString());

        Activity result = OrderSuccessActivityTest.pay(run, home, "pay_test40");
        assertEquals(OrderSuccessActivity.class, result.getClass());
        assertTrue(AppRun.visibleTexts(result).toString(), AppRun.visibleTexts(result).contains("Your Gold membership is active.")
                && AppRun.visibleTexts(result).contains("Congratulations, you've earned \u20B940 free ValderixCash!"));
        home = OrderSuccessActivityTest.live(HomeScreenActivity.class);
        home.findViewById(R.id.btnGold).performClick();
        run.settle(4000);
        // A member's Gold tab: the member's own page instead of the plans.
        texts = AppRun.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Hi, Test User"));
        // what the plan sheet promised, credited once the plan is paid: its price as wallet balance, its bonus as
        // ValderixCash; an amount chip fills the amount and tells the cash it earns, as the add-money sheet its button opens does
        assertTrue(texts.toString(), texts.contains("Wallet Balance  \u20B9399") && texts.contains("ValderixCash  \u20B940"));
        click(shown(run, home.getWindow().getDecorView(), "\u20B91,000"));
        run.settle(1000);
        assertTrue(AppRun.visibleTexts(home).toString(), AppRun.visibleTexts(home).contains("Get FREE \u20B9100 ValderixCash"));
        click(shown(run, home.getWindow().getDecorView(), "Add money"));
        run.settle(3000);
        List<Fragment> open = home.getSupportFragmentManager().getFragments();
        texts = texts(((BottomSheetFragment) open.get(open.size() - 1)).getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Pay \u20B91,000"));
        // the ₹1,000 paid: money added is no order, for the page's Orders count as for My orders
        RecyclerView modes = ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView;
        OrderSuccessActivityTest.payByCard(run, modes, "\u20B91,000", "pay_test40w");
        home = OrderSuccessActivityTest.live(HomeScreenActivity.class);

        // ValderixCash ticked beside the wallet at checkout is named in "Pay using" and spent first
        ProductDetailActivity page = OrderSuccessActivityTest.payFromWallet(run, home, "thermo", "Digital thermometer");
        modes = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView;
        View cashBox = ProductDetailActivityTest.inList(modes, R.id.valderixCashCheckBox);
        click(cashBox);
        run.settle(2000);
        // the checkbox's text and the balance beside it keep a gap
        assertTrue(((View) cashBox.getParent()).findViewById(R.id.valderixCash).getLeft() > cashBox.getRight());
        click(OrderSuccessActivityTest.inList(modes, "Place Order"));
        run.settle(3000);
        summary = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), OrderSummaryFragment.class);
        assertEquals("Wallet Balance + ValderixCash", summary.binding.paymentBuy.getText().toString());
        Layout using = summary.binding.paymentBuy.getLayout();
        assertEquals("read whole", 0, using.getEllipsisCount(using.getLineCount() - 1));
        summary.binding.layoutTotal.performClick();
        run.settle(6000);
        home = OrderSuccessActivityTest.live(HomeScreenActivity.class);
        home.findViewById(R.id.btnGold).performClick();
        run.settle(4000);
        texts = AppRun.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("ValderixCash  \u20B90"));
        assertEquals("1", ((TextView) home.findViewById(R.id.orderCount)).getText().toString());
        // the order's detail tells how it was paid, under one "Payment mode"
        MyOrderActivity orders = OrderSuccessActivityTest.myOrders(run);
        click(shown(run, orders.getWindow().getDecorView(), "View details"));
        RecyclerView detail = ((OrderDetailActivity) run.settle(4000)).binding.recyclerVw;
        assertTrue(OrderSuccessActivityTest.inList(detail, "Payment mode: Wallet Balance + ValderixCash") != null);
        assertEquals(null, OrderSuccessActivityTest.inList(detail, "Payment mode"));
    }
}
