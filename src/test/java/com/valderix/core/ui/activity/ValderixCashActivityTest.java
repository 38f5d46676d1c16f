package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valderix.AppRun;
import com.valderix.core.ui.fragment.GoodKartFragment;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

/** Job 41: the wallet from the shop tab's wallet icon, and its passbook's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class ValderixCashActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void walletShowsTheBalanceAndThePassbookBothItsTabs() {
        AppRun run = new AppRun();
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100041");
        ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), GoodKartFragment.class).binding.constrainlyAppbar.icValderixCash.performClick();
        ValderixCashActivity wallet = (ValderixCashActivity) run.settle(4000);
        assertTrue(ApiStandIn.requestedPaths().contains("wallet/summary"));

        wallet.binding.viewHistory.performClick();
        Activity passbook = run.settle(4000);
        assertEquals(ValderixCashPassBookActivity.class, passbook.getClass());
        assertTrue(ApiStandIn.requestedPaths().contains("pay/cash/wallet/get/statements"));

        passbook.findViewById(R.id.valderixCaseTitle).performClick();
        run.settle(3000);
        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.toString(), paths.contains("pay/lybCash/wallet/get/statements"));
        assertEquals(View.VISIBLE, passbook.findViewById(R.id.valderixCashCard).getVisibility());
        assertTrue(AppRun.visibleTexts(passbook).toString(), AppRun.visibleTexts(passbook).contains("No transactions yet"));
    }
}
