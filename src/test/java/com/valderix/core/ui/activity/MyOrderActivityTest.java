/*
 * Exercises the user's orders: placing one through the shop, filtering by status, opening its
 * detail and cancelling it. It also covers a cancel the server refuses, paging under a status
 * filter, and lab bookings from a paid package. It borrows OrderSuccessActivityTest's helpers for
 * signing in, finding a product, delivery, payment and opening My orders, and uses
 * HealthPackagesListActivityTest.getPackage to create package orders in bulk. The filter helper
 * opens the filter sheet and taps a status; each test then reads the visible texts after settle.
 */
package com.valderix.core.ui.activity;

import static com.valderix.core.ui.activity.OrderSuccessActivityTest.click;
import static com.valderix.core.ui.activity.OrderSuccessActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.List;

import standin.ApiStandIn;

/** My orders, their filter, an order's detail and its cancellation, from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        new OrderSuccessActivityTest().freshEventBus();
    }

    /** Picks an order status in the orders' filter sheet. */
    private static void filter(AppRun run, MyOrderActivity orders, String status) {
        orders.binding.imgFilter.performClick();
        run.settle(1000);
        // The sheet is taken as the latest dialog, so it must be the one that the imgFilter click
        // just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(OrderSuccessActivityTest.withText(sheet.getWindow().getDecorView(), status));
        run.settle(3000);
    }

    @Test
    public void placedOrderIsFilteredShownInDetailAndCancelled() {
        AppRun run = new AppRun();
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100052");
        ProductDetailActivity page = OrderSuccessActivityTest.findProduct(run, home, "thermo", "Digital thermometer");
        View cart = OrderSuccessActivityTest.openCart(run, page);
        OrderSuccessActivityTest.deliverTo(run, page, cart, "110017");
        OrderSuccessActivityTest.pay(run, page, "pay_test52");

        MyOrderActivity orders = OrderSuccessActivityTest.myOrders(run);
        assertTrue(AppRun.visibleTexts(orders).contains("Order Confirmed"));

        // A status with no order: the empty block instead of the orders listed before.
        filter(run, orders, "Payment pending");
        List<String> texts = AppRun.visibleTexts(orders);
        // The empty block itself must become visible, not merely the order rows disappear.
        assertEquals(View.VISIBLE, orders.binding.layoutNoOrder.getVisibility());
        assertFalse(texts.toString(), texts.contains("Digital thermometer"));
        filter(run, orders, "Confirmed");
        assertTrue(AppRun.visibleTexts(orders).contains("Digital thermometer"));

        click(shown(run, orders.getWindow().getDecorView(), "View details"));
        OrderDetailActivity detail = (OrderDetailActivity) run.settle(4000);
        assertTrue(ApiStandIn.requestedPaths().contains("order/detail"));
        assertTrue(AppRun.visibleTexts(detail).contains("Digital thermometer"));
        // inList looks inside the detail's list; the != null check expects it to return null when
        // the text is not there.
        assertTrue(OrderSuccessActivityTest.inList(detail.binding.recyclerVw, "Test User") != null);

        click(OrderSuccessActivityTest.inList(detail.binding.recyclerVw, "Cancel"));
        Dialog reasons = ShadowDialog.getLatestDialog();
        click(shown(run, reasons.getWindow().getDecorView(), "Ordered by mistake"));
        run.settle(3000);
        // A cancel the server accepts finishes the detail screen, and the request must have gone
        // to rio/cancel/order.
        assertTrue(detail.isFinishing());
        assertTrue(ApiStandIn.requestedPaths().contains("rio/cancel/order"));

        // My orders is reopened so the list shows the order's new status.
        orders = OrderSuccessActivityTest.myOrders(run);
        assertTrue(AppRun.visibleTexts(orders).toString(), AppRun.visibleTexts(orders).contains("Cancelled"));
    }

    /** An order cancelled elsewhere (through the stand-in server) while its detail is open: cancelling it there is refused, and the screen says so. */
    @Test
    public void cancelRefusedByTheServerIsToldAndTheDetailStays() throws IOException {
        AppRun run = new AppRun();
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100654");
        ProductDetailActivity page = OrderSuccessActivityTest.findProduct(run, home, "thermo", "Digital thermometer");
        OrderSuccessActivityTest.deliverTo(run, page, OrderSuccessActivityTest.openCart(run, page), "110017");
        OrderSuccessActivityTest.pay(run, page, "pay_test654");
        MyOrderActivity orders = OrderSuccessActivityTest.myOrders(run);
        click(shown(run, orders.getWindow().getDecorView(), "View details"));
        OrderDetailActivity detail = (OrderDetailActivity) run.settle(4000);
        // The signed-in token is URL-encoded so any reserved characters in it survive as a query
        // value.
        String token = URLEncoder.encode(AppPreferences.getAuthToken(detail), "UTF-8");
        // Cancels the same order directly over HTTP with the user's token, so it is already
        // cancelled when the screen tries. The stream is opened only to send the request, then
        // closed.
        new URL(ApiStandIn.baseUrl() + "rio/cancel/order?orderCode=" + detail.getIntent().getStringExtra("orderCode") + "&authToken=" + token).openStream().close();

        // Clears earlier toasts so the check below reads the message for this refusal.
        ShadowToast.reset();
        click(OrderSuccessActivityTest.inList(detail.binding.recyclerVw, "Cancel"));
        Dialog reasons = ShadowDialog.getLatestDialog();
        click(shown(run, reasons.getWindow().getDecorView(), "Ordered by mistake"));
        run.settle(3000);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // A refused cancel leaves the detail screen open.
        assertFalse(detail.isFinishing());
    }

    /** A status picked while the next page of orders is still loading: that page gives way and the status applies. */
    @Test
    public void statusPickedWhileMoreOrdersLoadIsApplied() {
        AppRun run = new AppRun();
        run.signIn("9811100612");
        PackageDetailActivity pack = HealthPackagesListActivityTest.getPackage(run, "Full body check-up");
        for (int i = 0; i < 10; i++) {
            // Enough unpaid orders that scrolling down the orders list asks for a further page.
            pack.findViewById(R.id.btn_getThisPackage).performClick(); // eleven unpaid orders in all
            run.settle(1000);
        }
        MyOrderActivity orders = OrderSuccessActivityTest.myOrders(run);
        // The sheet is opened first, then the scroll starts the next page load, then a status is
        // picked while that load is pending.
        orders.binding.imgFilter.performClick();
        run.settle(1000);
        orders.binding.recyclerVwFeed.scrollBy(0, 5000);
        click(OrderSuccessActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirmed"));
        run.settle(3000);
        // None of these unpaid orders is confirmed, so the empty block must show, not rows from
        // the page that was loading under the old query.
        assertEquals(View.VISIBLE, orders.binding.layoutNoOrder.getVisibility());
    }

    /** The next page of orders picked by status keeps to that status. */
    @Test
    public void morePagesOfAStatusKeepToIt() {
        AppRun run = new AppRun();
        run.signIn("9811100613");
        PackageDetailActivity pack = HealthPackagesListActivityTest.getPackage(run, "Full body check-up");
        // One paid order first, so the Payment pending filter must leave it out.
        OrderSuccessActivityTest.pay(run, pack, "pay_test613");
        for (int i = 0; i < 11; i++) {
            pack.findViewById(R.id.btn_getThisPackage).performClick(); // eleven unpaid orders after the paid one
            run.settle(1000);
        }
        MyOrderActivity orders = OrderSuccessActivityTest.myOrders(run);
        filter(run, orders, "Payment pending");
        orders.binding.recyclerVwFeed.scrollBy(0, 5000);
        run.settle(3000);
        // 11 means every unpaid order and not the paid one once the next page loads; 12 would mean
        // that page ignored the status.
        assertEquals(11, orders.binding.recyclerVwFeed.getAdapter().getItemCount());
    }

    /** A lab package bought and paid is a lab booking with tomorrow's pickup, and the user's test reports open. */
    @Test
    public void paidLabPackageIsABookingWithItsPickupAndReports() {
        AppRun run = new AppRun();
        run.signIn("9876500001"); // whose clinic records hold an HbA1c report
        OrderSuccessActivityTest.pay(run, HealthPackagesListActivityTest.getPackage(run, "Full body check-up"), "pay_test38");

        HomeScreenActivity home = OrderSuccessActivityTest.live(HomeScreenActivity.class);
        home.findViewById(R.id.btnAccount).performClick();
        run.settle(3000);
        click(shown(run, home.getWindow().getDecorView(), "Lab Bookings"));
        MyOrderActivity labs = (MyOrderActivity) run.settle(4000);
        // Takes the first text starting with "Tentative Pickup Time", or "none" so that the
        // assertion message shows nothing matched.
        String pickup = AppRun.visibleTexts(labs).stream().filter(t -> t.startsWith("Tentative Pickup Time")).findFirst().orElse("none");
        // The pickup text must contain a comma, a space and tomorrow's day of the month, for
        // example ", 15" when today is the 14th, or ", 1" on the last day of a month.
        assertTrue(pickup, pickup.contains(", " + LocalDate.now().plusDays(1).getDayOfMonth()));
        click(shown(run, labs.getWindow().getDecorView(), "View Reports"));
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("my/reports"));
        // The reports dialog opened from the booking must list an HbA1c report.
        assertTrue(OrderSuccessActivityTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("HbA1c"));
    }
}
