package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valderix.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ValderixCashActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void walletShowsTheBalanceAndOpensThePassbook() {
        AppRun run = new AppRun();
        run.signIn("9811100041");
        ValderixCashActivity wallet = run.launch(ValderixCashActivity.class, new Intent());
        run.settle(4000);
        List<String> paths = ApiStandIn.requestedPaths();
        assertTrue(paths.contains("wallet/summary"));

        wallet.binding.viewHistory.performClick();
        Activity passbook = run.settle(4000);
        paths = ApiStandIn.requestedPaths();
        assertEquals(ValderixCashPassBookActivity.class, passbook.getClass());
        assertTrue(paths.contains("pay/cash/wallet/get/statements"));
    }
}
