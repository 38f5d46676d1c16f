/*
 * Walks the health-package flows from the account tab against the shared server: listing the
 * packages offered, opening one, starting its order, paying by card, then using what was bought.
 * Two helpers chain the navigation. myPackages goes Account then Packages and returns the user's
 * packages screen. getPackage continues to a named package and presses get this package, leaving
 * the order summary fragment on the detail screen; MyOrderActivityTest reuses it. The deep-link
 * tests launch a screen directly with a VIEW intent and check how it behaves for a package the
 * user cannot load.
 */
package com.valderix.core.ui.activity;

import static com.valderix.core.ui.activity.OrderSuccessActivityTest.click;
import static com.valderix.core.ui.activity.OrderSuccessActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import com.valderix.AppRun;
import com.valderix.core.ui.MyPackagesActivity;
import com.valderix.core.ui.fragment.OrderSummaryFragment;
import com.valderix.core.ui.fragment.SelectPaymentModeFragment;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.ApiStandIn;

/**
 * From the account tab's packages, the packages offered, one package's detail and its order summary; a package
 * left unpaid is not listed as the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthPackagesListActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    private static Activity myPackages(AppRun run) {
        // Takes the running home screen from OrderSuccessActivityTest.live instead of starting
        // one, so the run must already be signed in. Each call reopens the packages screen from
        // the account tab, which is how later checks see changed ownership.
        HomeScreenActivity home = OrderSuccessActivityTest.live(HomeScreenActivity.class);
        home.findViewById(R.id.btnAccount).performClick();
        run.settle(3000);
        click(shown(run, home.getWindow().getDecorView(), "Packages"));
        return run.settle(4000);
    }

    /** From the user's packages: the packages offered, this one, then "get this package"; returns its screen, under the order summary. */
    static PackageDetailActivity getPackage(AppRun run, String name) {
        Activity mine = myPackages(run);
        click(shown(run, mine.getWindow().getDecorView(), "View packages offered"));
        Activity list = run.settle(4000);
        click(shown(run, list.getWindow().getDecorView(), name));
        PackageDetailActivity detail = (PackageDetailActivity) run.settle(4000);
        detail.findViewById(R.id.btn_getThisPackage).performClick();
        // Returns the detail activity, not what this settle yields, because the order summary is a
        // fragment inside it; callers look that fragment up on the returned screen.
        run.settle(4000);
        return detail;
    }

    @Test
    public void packagesOfferedLeadToAnOrderSummaryAndAnUnpaidOneIsNotOwned() {
        AppRun run = new AppRun();
        // A number not used elsewhere in these tests, so the user starts with no packages, as the
        // next assertion expects.
        run.signIn("9811100043");
        Activity mine = myPackages(run);
        assertEquals(MyPackagesActivity.class, mine.getClass());
        assertTrue(AppRun.visibleTexts(mine).contains("No packages purchased"));

        click(shown(run, mine.getWindow().getDecorView(), "View packages offered"));
        Activity list = run.settle(4000);
        assertEquals(HealthPackagesListActivity.class, list.getClass());
        List<String> texts = AppRun.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Full body check-up"));
        assertFalse(texts.toString(), texts.contains("No packages to show"));

        click(shown(run, list.getWindow().getDecorView(), "Full body check-up"));
        PackageDetailActivity detail = (PackageDetailActivity) run.settle(4000);
        // The detail screen must have fetched the package through get/package/detail before get
        // this package is pressed.
        assertTrue(ApiStandIn.requestedPaths().contains("get/package/detail"));
        detail.findViewById(R.id.btn_getThisPackage).performClick();
        run.settle(4000);
        List<String> paths = ApiStandIn.requestedPaths();
        // One press both creates the package order (buy/healthpackage) and fetches its payment
        // summary (pay/init/healthPackage/summary).
        assertTrue(paths.contains("buy/healthpackage") && paths.contains("pay/init/healthPackage/summary"));
        OrderSummaryFragment summary = ProductDetailActivityTest.fragment(detail.getSupportFragmentManager(), OrderSummaryFragment.class);
        // the package's doctor and fee
        texts = OrderSuccessActivityTest.texts(summary.getView());
        assertTrue(texts.toString(), texts.toString().contains("Asha Mehta") && texts.contains("\u20B9999"));

        // Left unpaid: the user's packages stay empty.
        mine = myPackages(run);
        assertTrue(AppRun.visibleTexts(mine).toString(), AppRun.visibleTexts(mine).contains("No packages purchased"));
    }

    /** A consultation package, bought and paid, is the user's: its consultation options open, one row per kind of consultation. */
    @Test
    public void boughtConsultationPackageOpensItsConsultations() {
        AppRun run = new AppRun();
        run.signIn("9811100143");
        PackageDetailActivity detail = getPackage(run, "Diabetes care, 3 months");
        // paid through the gateway: the order summary's "make payment", then cards
        ProductDetailActivityTest.fragment(detail.getSupportFragmentManager(), OrderSummaryFragment.class).binding.layoutTotal.performClick();
        run.settle(4000);
        RecyclerView modes = ProductDetailActivityTest.fragment(detail.getSupportFragmentManager(), SelectPaymentModeFragment.class).binding.paymentModeRecyclerView;
        // The card option is taken as the last payment mode. It is scrolled into view and settled
        // first so its view holder exists; otherwise findViewHolderForAdapterPosition returns null
        // for a row that is not laid out.
        int card = modes.getAdapter().getItemCount() - 1;
        modes.scrollToPosition(card);
        run.settle(1000);
        // Selecting the row comes before proceed, and proceed is looked up inside the same row's
        // view after the settle.
        modes.findViewHolderForAdapterPosition(card).itemView.performClick();
        run.settle(2000);
        // Set just before proceed, so the checkout that proceed starts has this payment id and
        // signature to report.
        Checkout.setTestPayment("pay_hp2", "sig_hp2");
        modes.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.proceed).performClick();
        // Only a payment that reaches the order success screen makes the package the user's, which
        // the steps below depend on.
        assertEquals(OrderSuccessActivity.class, run.settle(6000).getClass());

        Activity mine = myPackages(run);
        click(shown(run, mine.getWindow().getDecorView(), "Diabetes care, 3 months"));
        Activity bought = run.settle(4000);
        assertEquals(MyPackageDetailAcivity.class, bought.getClass());
        bought.findViewById(R.id.txtVw_scheduleConsultation).performClick();
        Activity consult = run.settle(4000);
        assertEquals(DoctorConsultationActivity.class, consult.getClass());
        // Counts read "N out of M remaining". A newly bought package shows all 20 chats here and,
        // further down, all 3 audio calls.
        assertTrue(AppRun.visibleTexts(consult).toString(), AppRun.visibleTexts(consult).contains("Text chat (20 out of 20 remaining)"));
        assertTrue(AppRun.visibleTexts(consult).toString(), AppRun.visibleTexts(consult).contains("30 mins validity"));
        // the package's 90 days, and its doctor in the title
        assertTrue(AppRun.visibleTexts(consult).toString(), AppRun.visibleTexts(consult).contains("90 days validity"));
        TextView title = ((AppCompatActivity) consult).getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertTrue(title.getText().toString(), title.getText().toString().contains("Asha Mehta"));
        click(shown(run, consult.getWindow().getDecorView(), "Audio call (3 out of 3 remaining)"));
        Activity ask = run.settle(3000);
        assertEquals(AskQuestionActivity.class, ask.getClass());
        // Choosing the audio call passes consultationType "A" to the question screen.
        assertEquals("A", ask.getIntent().getStringExtra("consultationType"));

        // the audio call: a question, then one of the doctor's slots, booked as one of the package's calls
        ((TextView) ask.findViewById(R.id.edtTxt_question)).setText("My sugar readings are high in the mornings. Should my dose change?");
        ((TextView) ask.findViewById(R.id.lnrLyt_basicInfo).findViewById(R.id.edtTxt_city)).setText("Pune");
        ask.findViewById(R.id.btn_question).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Activity scheduler = run.settle(4000);
        assertEquals(VideoSchedulerActivity.class, scheduler.getClass());
        assertEquals("Schedule audio call", ((AppCompatActivity) scheduler).getSupportActionBar().getTitle().toString());
        ViewGroup slots = scheduler.findViewById(R.id.lnrLyt_timeSlots);
        // Takes the first time slot listed in the scheduler.
        slots.getChildAt(0).performClick();
        run.settle(2000);
        scheduler.findViewById(R.id.btn_continue).performClick();
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("book/video/appointment"));
        assertEquals("Your audio consultation is booked", ShadowToast.getTextOfLatestToast());
        // listed under Account -> Appointments with the doctor's name once
        HomeScreenActivity home = OrderSuccessActivityTest.live(HomeScreenActivity.class);
        home.findViewById(R.id.btnAccount).performClick();
        run.settle(3000);
        click(shown(run, home.getWindow().getDecorView(), "Appointments"));
        Activity appointments = run.settle(6000);
        // The appointments list shows the doctor with a "Dr. " prefix.
        assertTrue(AppRun.visibleTexts(appointments).toString(), AppRun.visibleTexts(appointments).contains("Dr. Asha Mehta"));
        mine = myPackages(run);
        click(shown(run, mine.getWindow().getDecorView(), "Diabetes care, 3 months"));
        run.settle(4000).findViewById(R.id.txtVw_scheduleConsultation).performClick();
        consult = run.settle(4000);
        // The booking used one call of the package, so "3 out of 3" becomes "2 out of 3" when the
        // consultation options are opened again from the user's packages.
        assertTrue(AppRun.visibleTexts(consult).toString(), AppRun.visibleTexts(consult).contains("Audio call (2 out of 3 remaining)"));
    }

    /** A link to a package that is not the user's opens its screen with nothing loaded; "report issue" there does nothing. */
    @Test
    public void linkToAPackageNotOwnedLeavesReportIssueInert() {
        AppRun run = new AppRun();
        run.signIn("9811100144");
        // Launched straight from a link carrying a package code the signed-in user does not own,
        // without going through the lists.
        Activity linked = run.launch(MyPackageDetailAcivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.valderix.com/myaccount/package/NOTMINE1")));
        run.settle(3000);
        linked.findViewById(R.id.txtVw_reportIssue).performClick();
        // settle returning the same activity, and that activity not finishing, shows the tap
        // neither opened a screen nor closed this one.
        assertEquals(linked, run.settle(1000));
        assertFalse(linked.isFinishing());
    }

    /** A link to a package no longer offered: the screen stops loading and says so. */
    @Test
    public void linkToAPackageNoLongerOfferedStopsLoadingAndSaysSo() {
        AppRun run = new AppRun();
        run.signIn("9811100145");
        // Clears earlier toasts so that the latest-toast check below can only see a toast raised
        // by this screen.
        ShadowToast.reset();
        Activity linked = run.launch(PackageDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.valderix.com/health-package/GONE1")));
        run.settle(3000);
        // The progress bar must be hidden once the failed load returns, not left spinning.
        assertEquals(View.GONE, linked.findViewById(R.id.progBar).getVisibility());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
