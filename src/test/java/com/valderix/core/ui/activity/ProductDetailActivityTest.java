/*
 * Robolectric test, in native graphics mode so text layout is actually measured, that goes from
 * the shop tab's product card to the product page, then through its pincode sheet and Add to cart.
 * It borrows the shop-tab, find-shown-view and click helpers of OrderSuccessActivityTest. It also
 * supplies two static helpers of its own: inList scrolls a RecyclerView position by position until
 * a view with a given id is bound, and fragment searches a FragmentManager tree for a fragment of
 * a given type. Server calls are checked through ApiStandIn.requestedPaths().
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.AppRun;
import com.valderix.core.ui.fragment.ProductPinCodeFragment;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void productCardOpensThePageThatChecksThePincodeAndAddsTheProductToTheCart() {
        AppRun run = new AppRun();
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100034");
        OrderSuccessActivityTest.click(OrderSuccessActivityTest.shown(run, home.getWindow().getDecorView(), "Paracetamol 500 mg, 15 tablets"));
        // The card opens its product link as a VIEW intent; the system hands it to the screen that takes it.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving the captured intent through the package manager checks that the manifest
        // routes it to the product page, not just that the test can launch that class.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(ProductDetailActivity.class.getName(), target.activityInfo.name);
        // Robolectric records the started intent but does not start the activity, so the test
        // launches the page itself with the very intent the card sent.
        ProductDetailActivity page = run.launch(ProductDetailActivity.class, link);
        run.settle(4000);
        assertTrue(AppRun.visibleTexts(page).contains("Paracetamol 500 mg, 15 tablets"));
        // at the phone's size: the price beside Add to cart, Buy now whole, the pincode entry labelled
        View price = inList(page.binding.recyclerVwFeed, R.id.txtVw_discounted_price);
        assertTrue(price.getWidth() > 0 && ((TextView) price).getLayout().getEllipsisCount(0) == 0);
        View buyNow = inList(page.binding.recyclerVwFeed, R.id.buy_now);
        // Buy now counts as whole when its width covers its left padding plus the measured width
        // of its first text line; for example, 16 px of padding and 120 px of text need at least
        // 136 px.
        assertTrue(buyNow.getWidth() >= buyNow.getPaddingLeft() + ((TextView) buyNow).getLayout().getLineWidth(0));
        View pincode = inList(page.binding.recyclerVwFeed, R.id.pincode);
        assertEquals("Check delivery to your pincode", ((TextView) pincode).getText().toString());

        pincode.performClick();
        run.settle(2000);
        ProductPinCodeFragment sheet = fragment(page.getSupportFragmentManager(), ProductPinCodeFragment.class);
        sheet.binding.editPincode.setText("1100");
        sheet.binding.check.performClick();
        // No settle runs before these checks, so the format error must appear on the click itself,
        // before any server round trip.
        assertEquals(View.VISIBLE, sheet.binding.errorMessage.getVisibility());
        assertEquals("Enter a valid pincode", sheet.binding.errorMessage.getText().toString());
        // A six-digit entry passes the format check and goes to the server, which answers that
        // this pincode is not served.
        sheet.binding.editPincode.setText("999999");
        sheet.binding.check.performClick();
        run.settle(3000);
        assertEquals("Delivery not available on this pincode", sheet.binding.errorMessage.getText().toString());
        sheet.binding.editPincode.setText("110017");
        sheet.binding.check.performClick();
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("checkServiceability"));
        assertEquals("Delivery available at this point", sheet.binding.errorMessage.getText().toString());

        inList(page.binding.recyclerVwFeed, R.id.add_to_cart).performClick();
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("rio/add/cart/item"));
        // The badge reads 1 only if this account's cart was empty before the add.
        assertEquals("1", page.binding.txtVwCartCount.getText().toString());
    }

    /**
     * A RecyclerView binds only the rows near its scroll position, so the helper scrolls to each
     * position in turn and idles the main looper so that the row gets laid out before
     * findViewById. It returns the first match.
     */
    public static View inList(RecyclerView list, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View view = list.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        // Reached when no position binds the id, including when the adapter has zero items.
        throw new AssertionError("no view " + id + " in the list");
    }

    /**
     * Depth-first search: each fragment is tested against type, and if it does not match, its
     * child fragments are searched recursively; the result is null when nothing matches.
     */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
