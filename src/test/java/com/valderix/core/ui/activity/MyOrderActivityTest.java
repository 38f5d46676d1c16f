package com.valderix.core.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderix.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void checkedOutOrderIsListedInMyOrders() {
        AppRun run = new AppRun();
        SelectAddressActivity address = SelectAddressActivityTest.toCheckout(run, "9811100038");
        SelectAddressActivityTest.deliver(run, address, "9811100038");

        MyOrderActivity orders = run.launch(MyOrderActivity.class, new Intent());
        run.settle(4000);
        List<String> texts = AppRun.visibleTexts(orders);
        assertTrue(texts.toString(), texts.contains("Glucometer with 25 strips"));
    }
}
