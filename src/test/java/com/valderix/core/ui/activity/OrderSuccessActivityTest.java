package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.razorpay.Checkout;
import com.valderix.AppRun;
import com.valderix.core.ConnectionLiveData;
import com.valderix.core.Valderix;
import com.valderix.core.ui.fragment.BottomSheetFragment;
import com.valderix.core.ui.fragment.GoodKartFragment;
import com.valderix.core.ui.fragment.OrderSummaryFragment;
import com.valderix.core.ui.fragment.SelectAddressFragment;
import com.valderix.core.ui.fragment.SelectPaymentModeFragment;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import standin.ApiStandIn;

/**
 * The shop as one shopper runs it from the shop tab: a product found by search, added to the cart, checked out
 * to a served pincode, paid through the payment stand-in set by the test, and listed as placed in my orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSuccessActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * Screens of earlier tests in this JVM are never destroyed and stay subscribed to the app's event bus; a paid or
     * cancelled order makes every subscribed home screen reload. Each test starts on a bus of its own.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Signs in and opens the home screen's shop tab. */
    public static HomeScreenActivity shopTab(AppRun run, String phone) {
        run.signIn(phone);
        HomeScreenActivity home = screen(run, HomeScreenActivity.class);
        home.findViewById(R.id.btnGoodKart).performClick();
        run.settle(4000);
        return home;
    }

    /** From the shop tab: the search card, a word typed and searched, the product tapped in the results. */
    public static ProductDetailActivity findProduct(AppRun run, HomeScreenActivity home, String word, String name) {
        ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), GoodKartFragment.class).binding.constrainlyAppbar.cardVwSearch.performClick();
        GoodkartSearchActivity search = (GoodkartSearchActivity) run.settle(3000);
        search.binding.editTextSearch.setText(word);
        search.binding.editTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = run.settle(4000);
        click(withText(results.getWindow().getDecorView(), name));
        return (ProductDetailActivity) run.settle(4000);
    }

    /** Adds the product to the cart and opens the cart sheet from the product page's cart icon. */
    public static View openCart(AppRun run, ProductDetailActivity page) {
        ProductDetailActivityTest.inList(page.binding.recyclerVwFeed, R.id.add_to_cart).performClick();
        run.settle(3000);
        page.binding.frmLytCart.performClick();
        run.settle(3000);
        return sheet(page).getDialog().getWindow().getDecorView();
    }

    /** From the shop tab's icon: the product found, in the cart, delivered, and its summary's "Pay from your Valderix wallet" chosen. */
    public static ProductDetailActivity payFromWallet(AppRun run, HomeScreenActivity home, String word, String name) {
        home.findViewById(R.id.btnGoodKart).performClick();
        run.settle(4000);
        ProductDetailActivity page = findProduct(run, home, word, name);
        deliverTo(run, page, openCart(run, page), "110017");
        ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), OrderSummaryFragment.class).binding.selectPaymentMode.performClick();
        run.settle(3000);
        click(inList(ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView,
                "Pay from your Valderix wallet"));
        run.settle(2000);
        return page;
    }

    /** On the payment modes: cards chosen, and "Pay <amount>" paid through the payment stand-in as paymentId. */
    public static Activity payByCard(AppRun run, RecyclerView modes, String amount, String paymentId) {
        click(inList(modes, "Cards, UPI and net banking"));
        run.settle(1000);
        Checkout.setTestPayment(paymentId, "sig_" + paymentId);
        click(inList(modes, "Pay " + amount));
        return run.settle(8000);
    }

    /** From the cart sheet: checkout, a new address at this pincode, chosen and delivered to. */
    public static void deliverTo(AppRun run, FragmentActivity page, View sheet, String pincode) {
        click(shown(run, sheet, "Proceed to checkout"));
        run.settle(3000);
        SelectAddressFragment address = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), SelectAddressFragment.class);
        if (address.binding.addAddressLayout.addAddressLayout.getVisibility() != View.VISIBLE) {
            address.binding.addAddress.performClick();
        }
        address.binding.addAddressLayout.editName.setText("Test User");
        address.binding.addAddressLayout.editMobile.setText("9811100050");
        address.binding.addAddressLayout.editAddress.setText("12 Park Street");
        address.binding.addAddressLayout.editCity.setText("Delhi");
        address.binding.addAddressLayout.editPincode.setText(pincode);
        address.binding.addAddressLayout.radioGroup.check(R.id.radio_home);
        address.binding.addAddressLayout.btnSelect.performClick();
        run.settle(3000);
        assertTrue(texts(address.getView()).toString(), texts(address.getView()).toString().contains("Delhi- " + pincode));
        ProductDetailActivityTest.inList(address.binding.recyclerVwFeed, R.id.radio_select).performClick();
        run.settle(1000);
        click(shown(run, sheet, "Deliver here"));
        run.settle(4000);
    }

    /**
     * In the order summary: pay using cards (the payment mode sheet), then place the order; the payment stand-in is set
     * to pay with this id (null: left unpaid, as it answers by default). Returns the screen the app settles on.
     */
    public static Activity pay(AppRun run, FragmentActivity page, String paymentId) {
        OrderSummaryFragment summary = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), OrderSummaryFragment.class);
        summary.binding.selectPaymentMode.performClick();
        run.settle(3000);
        RecyclerView modes = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView;
        click(inList(modes, "Cards, UPI and net banking"));
        run.settle(1000);
        click(inList(modes, "Select this payment mode"));
        run.settle(3000);
        summary = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), OrderSummaryFragment.class);
        assertEquals("Cards, UPI and net banking", summary.binding.paymentBuy.getText().toString());
        if (paymentId != null) Checkout.setTestPayment(paymentId, "sig_" + paymentId);
        summary.binding.layoutTotal.performClick();
        return run.settle(8000);
    }

    @Test
    public void productFoundAddedCheckedOutPaidAndListedAsPlaced() {
        AppRun run = new AppRun();
        HomeScreenActivity home = shopTab(run, "9811100050");
        ProductDetailActivity page = findProduct(run, home, "gluco", "Glucometer with 25 strips");
        View sheet = openCart(run, page);
        assertTrue(texts(sheet).toString(), texts(sheet).contains("Glucometer with 25 strips"));
        deliverTo(run, page, sheet, "110017");

        OrderSummaryFragment summary = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), OrderSummaryFragment.class);
        assertNotNull("the order summary opens", summary);
        assertEquals("\u20B91,099", summary.binding.txtTotalPrice.getText().toString());
        Activity result = pay(run, page, "pay_test50");
        assertEquals(OrderSuccessActivity.class, result.getClass());
        assertTrue(AppRun.visibleTexts(result).toString(), AppRun.visibleTexts(result).contains("Order placed"));
        assertTrue(ApiStandIn.requestedPaths().contains("pay/raven/pgResponse/razorpay"));

        MyOrderActivity orders = myOrders(run);
        List<String> listed = AppRun.visibleTexts(orders);
        assertTrue(listed.toString(), listed.contains("Glucometer with 25 strips") && listed.contains("Order Confirmed"));
    }

    /**
     * Unpaid, from the shop tab's cart: the payment page offers the shop's promo code only, the code is applied,
     * and the order's result tells it is not paid; the home screen reloads behind it with the order summary open. Paid at
     * the second try, the order's detail in my orders takes the promo's discount off.
     */
    @Test
    public void orderWithThePromoEndsNotPaidThenPaidWithItsDiscount() {
        AppRun run = new AppRun();
        HomeScreenActivity home = shopTab(run, "9811100054");
        ProductDetailActivity page = findProduct(run, home, "gluco", "Glucometer with 25 strips");
        ProductDetailActivityTest.inList(page.binding.recyclerVwFeed, R.id.add_to_cart).performClick();
        run.settle(3000);
        page.onBackPressed();
        run.settle(1000);
        ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), GoodKartFragment.class).binding.constrainlyAppbar.icCart.performClick();
        run.settle(3000);
        deliverTo(run, home, sheet(home).getDialog().getWindow().getDecorView(), "110017");
        OrderSummaryFragment summary = ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), OrderSummaryFragment.class);
        click(inList(summary.binding.recyclerVwFeed, "View Offers"));
        Activity offers = run.settle(4000);
        List<String> codes = AppRun.visibleTexts(offers);
        assertTrue(codes.toString(), codes.contains("SHOP50") && !codes.contains("HEALTH10"));
        RecyclerView list = ((OffersActivity) offers).binding.recyclerVw;
        list.findContainingItemView(inList(list, "SHOP50")).findViewById(R.id.apply).performClick();
        run.settle(3000);
        shadowOf(home).receiveResult(offers.getIntent(), shadowOf(offers).getResultCode(), shadowOf(offers).getResultIntent());
        run.settle(1000);
        assertEquals("\u20B91,049", summary.binding.txtTotalPrice.getText().toString());

        Activity result = pay(run, home, null);
        assertEquals(OrderSuccessActivity.class, result.getClass());
        assertTrue(ApiStandIn.requestedPaths().contains("pay/raven/pgResponse/razorpay"));
        assertTrue(AppRun.visibleTexts(result).toString(), AppRun.visibleTexts(result).contains("Payment not received"));
        result.finish();
        run.settle(3000);
        summary = ProductDetailActivityTest.fragment(live(HomeScreenActivity.class).getSupportFragmentManager(), OrderSummaryFragment.class);
        assertEquals("\u20B91,049", summary.binding.txtTotalPrice.getText().toString());

        Checkout.setTestPayment("pay_test54", "sig_pay_test54");
        summary.binding.layoutTotal.performClick();
        run.settle(8000);
        MyOrderActivity orders = myOrders(run);
        assertTrue(AppRun.visibleTexts(orders).toString(), AppRun.visibleTexts(orders).contains("Price: \u20B91049"));
        click(shown(run, orders.getWindow().getDecorView(), "View details"));
        OrderDetailActivity detail = (OrderDetailActivity) run.settle(4000);
        View price = detail.binding.recyclerVw.findContainingItemView(inList(detail.binding.recyclerVw, "Additional discount"));
        assertEquals("-\u20B950", ((TextView) price.findViewById(R.id.txtAdditionalDiscount)).getText().toString());
        assertEquals("\u20B91049", ((TextView) price.findViewById(R.id.txtTotalAmount)).getText().toString());
    }

    /**
     * The account tab's orders. A paid or cancelled order makes the home screen reload itself; the shopper goes on in
     * the reloaded one.
     */
    public static MyOrderActivity myOrders(AppRun run) {
        HomeScreenActivity home = live(HomeScreenActivity.class);
        home.findViewById(R.id.btnAccount).performClick();
        run.settle(3000);
        click(shown(run, home.getWindow().getDecorView(), "Orders"));
        return (MyOrderActivity) run.settle(4000);
    }

    @Test
    public void checkoutToAPincodeTheStoreDoesNotServeIsRefused() {
        AppRun run = new AppRun();
        HomeScreenActivity home = shopTab(run, "9811100051");
        ProductDetailActivity page = findProduct(run, home, "thermo", "Digital thermometer");
        View sheet = openCart(run, page);
        int before = ApiStandIn.requestedPaths().size();
        deliverTo(run, page, sheet, "999999");

        assertEquals("Pincode is not serviceable.", ShadowToast.getTextOfLatestToast());
        List<String> paths = ApiStandIn.requestedPaths();
        assertFalse(paths.subList(before, paths.size()).contains("checkout/cart"));
        assertTrue(ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), OrderSummaryFragment.class) == null);
    }

    /**
     * The order is cancelled elsewhere (through the stand-in server) while its summary is open; when the connection
     * comes back the summary reloads, the server refuses it, and the summary stops loading and says so.
     */
    @Test
    public void summaryThatCannotReloadStopsLoadingAndSaysSo() throws IOException, ReflectiveOperationException {
        AppRun run = new AppRun();
        HomeScreenActivity home = shopTab(run, "9811100653");
        ProductDetailActivity page = findProduct(run, home, "thermo", "Digital thermometer");
        deliverTo(run, page, openCart(run, page), "110017");
        OrderSummaryFragment summary = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), OrderSummaryFragment.class);
        String token = URLEncoder.encode(AppPreferences.getAuthToken(page), "UTF-8");
        new URL(ApiStandIn.baseUrl() + "rio/cancel/order?orderCode=" + summary.getArguments().getString("orderCode") + "&authToken=" + token).openStream().close();

        ShadowToast.reset();
        // the connection comes back: the phone tells the app's connection listener so
        Field listener = ConnectionLiveData.class.getDeclaredField("networkCallback");
        listener.setAccessible(true);
        ((ConnectivityManager.NetworkCallback) listener.get(Valderix.getConnectionLiveData())).onAvailable(ShadowNetwork.newInstance(1));
        run.settle(3000);
        assertEquals(View.GONE, summary.binding.shimmer.getVisibility());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    public static <T extends Activity> T screen(AppRun run, Class<T> type) {
        for (Activity a : run.screens) {
            if (type.isInstance(a)) {
                return type.cast(a);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + run.screens);
    }

    /** The live instance of a screen (one the app recreated replaces the one it was launched as). */
    public static <T extends Activity> T live(Class<T> type) {
        for (Stage stage : Stage.values()) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (type.isInstance(a) && !a.isDestroyed()) {
                    return type.cast(a);
                }
            }
        }
        throw new AssertionError("no live " + type.getSimpleName());
    }

    public static BottomSheetFragment sheet(Activity activity) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetFragment) {
                return (BottomSheetFragment) f;
            }
        }
        throw new AssertionError("no bottom sheet open");
    }

    /** Lets the app run until a view with this text shows (at most a few seconds); returns it, or null. */
    public static View shown(AppRun run, View root, String text) {
        for (int i = 0; i < 10 && withText(root, text) == null; i++) {
            run.settle(600);
        }
        return withText(root, text);
    }

    /** Scrolls the list, as a finger would, until a row shows this text; returns that view, or null. */
    public static View inList(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = withText(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view with exactly this text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest of its parents that takes taps, as a finger on it would. */
    public static void click(View view) {
        assertNotNull("nothing shown to tap", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
