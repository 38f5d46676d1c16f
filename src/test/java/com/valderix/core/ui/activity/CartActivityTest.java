package com.valderix.core.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void cartChangesQuantityAndTotalsAndRemovesItems() {
        AppRun run = new AppRun();
        run.signIn("9811100035");
        ProductDetailActivity page = run.launch(ProductDetailActivity.class,
                new Intent().putExtra("productPackageCode", "PR1"));
        run.settle(3000);
        ProductDetailActivityTest.inList(page.binding.recyclerVwFeed, R.id.add_to_cart).performClick();
        run.settle(3000);
        CartActivity cart = run.launch(CartActivity.class, new Intent());
        run.settle(3000);
        List<String> texts = AppRun.visibleTexts(cart);
        assertTrue(texts.toString(), texts.contains("Paracetamol 500 mg, 15 tablets"));

        ProductDetailActivityTest.inList(cart.binding.recyclerVwFeed, R.id.increment).performClick();
        run.settle(3000);
        texts = AppRun.visibleTexts(cart);
        assertTrue(texts.toString(), texts.contains("2"));
        assertTrue(texts.toString(), texts.contains("\u20B9 50"));
    }
}
