package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.razorpay.Checkout;
import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Signs in, puts the product in the cart and goes from the cart to the address screen. */
    static SelectAddressActivity toCheckout(AppRun run, String phone) {
        run.signIn(phone);
        ProductDetailActivity page = run.launch(ProductDetailActivity.class,
                new Intent().putExtra("productPackageCode", "PR5"));
        run.settle(3000);
        ProductDetailActivityTest.inList(page.binding.recyclerVwFeed, R.id.add_to_cart).performClick();
        run.settle(3000);
        CartActivity cart = run.launch(CartActivity.class, new Intent());
        run.settle(3000);
        cart.binding.txtProceedToCheckout.performClick();
        return (SelectAddressActivity) run.settle(4000);
    }

    /** Fills in a new delivery address and delivers there: the cart is checked out and payment opens. */
    static void deliver(AppRun run, SelectAddressActivity address, String phone) {
        address.binding.editName.setText("Test User");
        address.binding.editMobile.setText(phone);
        address.binding.editAddress.setText("12 Park Street");
        address.binding.editCity.setText("Delhi");
        address.binding.editPincode.setText("110017");
        address.binding.radioGroup.check(R.id.radio_home);
        address.binding.txtSaveAndDeliver.performClick();
        run.settle(3000);
        ProductDetailActivityTest.inList(address.binding.recyclerVwFeed, R.id.txt_deliver_here).performClick();
        run.settle(5000);
    }

    @Test
    public void newAddressChecksOutTheCartAndTheUnpaidOrderIsRefused() {
        AppRun run = new AppRun();
        SelectAddressActivity address = toCheckout(run, "9811100036");
        assertEquals(View.VISIBLE, address.binding.lytAddAddress.getVisibility());
        deliver(run, address, "9811100036");

        assertTrue(ApiStandIn.requestedPaths().toString(), ApiStandIn.requestedPaths().contains("checkout/cart"));
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentThroughTheGatewaySucceeds() {
        AppRun run = new AppRun();
        SelectAddressActivity address = toCheckout(run, "9811100037");
        Checkout.setTestPayment("pay_test1", "sig_test1");
        deliver(run, address, "9811100037");
        assertEquals("Payment Success", ShadowToast.getTextOfLatestToast());
    }
}
