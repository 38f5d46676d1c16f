package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class OffersActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void offersPageListsThePromoCodes() {
        AppRun run = new AppRun();
        OffersActivity offers = run.launch(OffersActivity.class, new Intent());
        run.settle(4000);
        assertTrue(ApiStandIn.requestedPaths().contains("promocodes/offerpage"));
        assertTrue(AppRun.visibleTexts(offers).toString(), AppRun.visibleTexts(offers).contains("HEALTH10"));
    }

    @Test
    public void unknownCouponIsRefused() {
        AppRun run = new AppRun();
        run.signIn("9811100042");
        RedeemCoupounActivity redeem = run.launch(RedeemCoupounActivity.class, new Intent());
        ((EditText) redeem.findViewById(R.id.edtTxt_couponCode)).setText("NOSUCHCODE");
        redeem.findViewById(R.id.btn_apply).performClick();
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("v2/coupon/reimbursement"));
        assertEquals("This coupon code is not valid", ShadowToast.getTextOfLatestToast());
    }
}
