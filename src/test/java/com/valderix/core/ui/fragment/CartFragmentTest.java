/*
 * Walks the cart sheet: a product is added from its page, a sold-out product's page is opened from
 * its link, and the cart is opened from that page. Each quantity change is checked against the
 * sheet's texts and total, and the last unit is removed through a confirmation dialog. The sheet
 * lives in its own dialog window, so its texts are read from that window's decor view. Native
 * graphics are needed so the checkout bar can be drawn to a bitmap and its colour read.
 */
package com.valderix.core.ui.fragment;

import static com.valderix.core.ui.activity.OrderSuccessActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.OrderSuccessActivityTest;
import com.valderix.core.ui.activity.ProductDetailActivity;
import com.valderix.core.ui.activity.ProductDetailActivityTest;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The cart sheet opened from the product page, its quantities and total, and the last item removed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void quantityChangesTheTotalAndRemovingTheLastItemLeavesTheEmptyCart() {
        AppRun run = new AppRun();
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100053");
        ProductDetailActivity page = OrderSuccessActivityTest.findProduct(run, home, "paracetamol", "Paracetamol 500 mg, 15 tablets");
        // Adds one pack of paracetamol, the only item the later totals count.
        ProductDetailActivityTest.inList(page.binding.recyclerVwFeed, R.id.add_to_cart).performClick();
        run.settle(3000);
        // the cart opened from a sold-out product's page (from its link), whose Add to cart is greyed
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.valderix.com/goodkart/product/PR4")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        page = (ProductDetailActivity) run.settle(4000);
        // The cart icon on the sold-out page still opens the same cart sheet.
        page.binding.frmLytCart.performClick();
        run.settle(3000);
        // Texts are read from the sheet dialog's own window, which the activity's window does not
        // contain.
        View sheet = OrderSuccessActivityTest.sheet(page).getDialog().getWindow().getDecorView();
        CartFragment cart = ProductDetailActivityTest.fragment(page.getSupportFragmentManager(), CartFragment.class);
        // One pack costs ₹25, so the total shows ₹25.
        assertEquals("\u20B925", cart.binding.txtTotalPrice.getText().toString());
        // its checkout bar is drawn in red, as it works
        Bitmap bar = AppRun.picture(cart.binding.layoutTotal);
        // The pixel is taken at the bar's horizontal middle, two pixels from its top, and must
        // match the app's red.
        assertEquals(page.getColor(R.color.valderix_red), bar.getPixel(bar.getWidth() / 2, 2));

        ProductDetailActivityTest.inList(cart.binding.recyclerVwFeed, R.id.increment).performClick();
        run.settle(3000);
        assertTrue(texts(sheet).toString(), texts(sheet).contains("2"));
        // Two packs: 2 × ₹25 = ₹50.
        assertEquals("\u20B950", cart.binding.txtTotalPrice.getText().toString());

        ProductDetailActivityTest.inList(cart.binding.recyclerVwFeed, R.id.decrement).performClick();
        run.settle(3000);
        // The first decrement took the quantity back to 1; this one, at 1, asks for confirmation
        // instead of removing at once.
        ProductDetailActivityTest.inList(cart.binding.recyclerVwFeed, R.id.decrement).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming with the positive button removes the item, leaving the cart empty.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle(3000);

        List<String> left = texts(sheet);
        assertFalse(left.toString(), left.contains("Paracetamol 500 mg, 15 tablets") || left.contains("Proceed to checkout"));
        // With no items the empty-cart layout is shown in place of the list and checkout button.
        assertEquals(View.VISIBLE, cart.binding.layoutEmptyCart.getVisibility());

        // the empty cart's "Shop now": the shop's products
        OrderSuccessActivityTest.click(OrderSuccessActivityTest.withText(sheet, "Shop now"));
        // Shop now must open the shop's product list.
        assertEquals(GoodkartSearchResultActivity.class, run.settle(4000).getClass());
    }
}
